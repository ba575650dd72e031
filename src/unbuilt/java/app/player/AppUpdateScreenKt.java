/*
 * Builds a full-screen settings page showing the installed version, the latest version, an update
 * status and release notes, with buttons to go back, re-check and open the download page.
 * AppUpdateScreen keeps three remembered holders: the update response, a loading flag and an
 * optional message. It passes them to ReleaseStreamCoroutine as an effect and to CheckUpdateClick
 * as the check button's handler, then derives every label from them on each pass. InfoRow draws
 * one bordered tile of title, value and description, tinted when highlighted. Each opened layout
 * node is closed later by composer.p(true), so opens and closes must stay balanced.
 */
package app.player;

import com.chophim.tv.data.MovieRepository;
import com.chophim.tv.data.TvAppUpdateResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lambdas.IndexedLambda;
import lambdas.StateCallbackLambda;
import app.player.RecomposeLambda;
import theme.AppColors;

public abstract class AppUpdateScreenKt {
    public static final void AppUpdateScreen(c5.a_2 onBack, c5.c_2 onOpenUpdate, MovieRepository repository, R.F_2 composer, int changed) {
        i0.f verticalAlignment = i0.b_2.B;
        d5.k_2.e(onBack, "onBack");
        d5.k_2.e(onOpenUpdate, "onOpenUpdate");
        composer.d0(1838045160);
        // onOpenUpdate contributes 256 or 128 and repository 2048 or 1024, depending on
        // composer.h; onBack adds no bit of its own. For example, changed 0 with both checks true
        // gives 2048 | 256 = 2304.
        int dirty = changed | (composer.h(onOpenUpdate) ? 256 : 128) | (composer.h(repository) ? 2048 : 1024);
        // The body is skipped only when the masked value is exactly 1170 and composer.F() is true.
        // With both checks false, 128 | 1024 = 1152, so changed must supply the 16 and 2 bits:
        // changed 18 gives 1170. The 2304 case masks to 0 and runs the body.
        if ((dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            composer.Y();
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
            }
            composer.q();
            Object scopeSlot = composer.Q();
            R.c_2 empty = R.j_2.a;
            // The scope object is built only on the first pass, when the slot still holds the
            // empty marker; later passes reuse the stored object, so the effect and the click
            // handler see the same instance.
            if (scopeSlot == empty) {
                scopeSlot = R.p_2.o(composer);
                composer.m0(scopeSlot);
            }
            m5.u scope = (m5.u) scopeSlot;
            // Remembered focus requester and screen state
            composer.b0(-595625578);
            Object focusSlot = composer.Q();
            // The focus requester follows the same create-once rule and is shared by the back
            // button and ReleaseStreamCoroutine.
            n0.x_2 focusRequester = (n0.x_2) (focusSlot == empty ? a3.a_2.y(composer) : focusSlot);
            Object updateSlot = a3.a_2.s(composer, false, -595623888);
            // Stays null unless the open-button logic below reads a URL from a response that is
            // not flagged as available.
            String updateUrl = null;
            if (updateSlot == empty) {
                // A null response is treated as "not yet checked" by every label below ("Chua kiem
                // tra", "Nhan kiem tra cap nhat", latest version "-").
                updateSlot = R.p_2.x(null);
                composer.m0(updateSlot);
            }
            R.Y_2 updateState = (R.Y_2) updateSlot;
            Object loadingSlot = a3.a_2.s(composer, false, -595621413);
            if (loadingSlot == empty) {
                // Starts false, so the first pass shows the idle check label and the non-loading
                // status.
                loadingSlot = R.p_2.x(Boolean.FALSE);
                composer.m0(loadingSlot);
            }
            R.Y_2 loadingState = (R.Y_2) loadingSlot;
            Object messageSlot = a3.a_2.s(composer, false, -595619741);
            if (messageSlot == empty) {
                // Starts null, so the status description is derived from the response until a
                // message is stored.
                messageSlot = R.p_2.x(null);
                composer.m0(messageSlot);
            }
            R.Y_2 messageState = (R.Y_2) messageSlot;
            composer.p(false);
            D5.e_2.a(false, onBack, composer, 48, 1);
            composer.b0(-595606197);
            // The effect object is rebuilt whenever scope or repository changed, or on the first
            // pass; otherwise the cached instance is kept.
            boolean effectChanged = composer.h(scope) | composer.h(repository);
            Object effectSlot = composer.Q();
            if (effectChanged || effectSlot == empty) {
                // The effect receives all three state holders and the focus requester, so whatever
                // it writes to them drives the labels on the next pass.
                effectSlot = new ReleaseStreamCoroutine(focusRequester, scope, loadingState, messageState, repository, updateState, null);
                composer.m0(effectSlot);
            }
            c5.e_2 effect = (c5.e_2) effectSlot;
            composer.p(false);
            R.p_2.f(composer, effect, Q4.o_2.a);
            // Full-screen vertical gradient background
            x.v_2 fillMaxSize = x.a_2.d;
            // The background gradient runs from a fixed colour at stop 0 to AppColors.background
            // at stop 1.
            Float gradientStart = 0.0F;
            long topColor = p0.y_2.d(4279572516L);
            p0.s_2 topColorValue = new p0.s_2(topColor);
            Q4.i_2 topStop = new Q4.i_2(gradientStart, topColorValue);
            Float gradientEnd = 1.0F;
            long bottomColor = AppColors.background;
            p0.s_2 bottomColorValue = new p0.s_2(bottomColor);
            i0.o_2 rootModifier = x.a_2.r(r.m_2.e(fillMaxSize, e4.D_2.j(new Q4.i_2[]{topStop, new Q4.i_2(gradientEnd, bottomColorValue)})), 56, 42);
            G0.P_2 rootPolicy = x.l_2.d(i0.b_2.s, false);
            long rootKey = composer.T;
            // Folds the 64-bit key into an int by XORing its high and low halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3. Every node below repeats this step.
            int rootHash = (int) (rootKey ^ rootKey >>> 32);
            R.l0_2 rootLocals = composer.l();
            i0.o_2 rootMaterialized = i0.a_2.c(composer, rootModifier);
            I0.h_2.a.getClass();
            I0.f nodeConstructor = I0.g_2.b;
            composer.f0();
            // composer.S picks between creating the node with nodeConstructor and calling p0;
            // every node in both functions repeats this branch.
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            I0.e_2 setMeasurePolicy = I0.g_2.f_2;
            // The setters run in a fixed order for every node: measure policy, locals, hash, the
            // applyHash step, then the modifier. Later nodes pack the hash and applyHash steps
            // into o.d_2.o.
            R.p_2.E(composer, setMeasurePolicy, rootPolicy);
            I0.e_2 setLocals = I0.g_2.e;
            R.p_2.E(composer, setLocals, rootLocals);
            Integer rootHashValue = rootHash;
            I0.e_2 setHash = I0.g_2.g;
            R.p_2.E(composer, setHash, rootHashValue);
            I0.d_2 applyHash = I0.g_2.h;
            R.p_2.A(composer, applyHash);
            I0.e_2 setModifier = I0.g_2.d;
            R.p_2.E(composer, setModifier, rootMaterialized);
            // Used both as the page's vertical spacing and as the update card's padding.
            float largeSpacing = 24;
            x.d_2 pageArrangement = x.f.g(largeSpacing);
            i0.e_2 startAlignment = i0.b_2.D;
            x.r_2 pagePolicy = x.p_2.a(pageArrangement, startAlignment, composer, 6);
            long pageKey = composer.T;
            int pageHash = (int) (pageKey ^ pageKey >>> 32);
            R.l0_2 pageLocals = composer.l();
            i0.l_2 emptyModifier = i0.l_2.a;
            i0.o_2 pageMaterialized = i0.a_2.c(composer, emptyModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasurePolicy, pagePolicy);
            R.p_2.E(composer, setLocals, pageLocals);
            // Passes the hash value and both the setHash and applyHash keys in one call, replacing
            // the two separate calls used for the root.
            o.d_2.o(pageHash, composer, setHash, composer, applyHash);
            R.p_2.E(composer, setModifier, pageMaterialized);
            // Header row: back button, check button and titles
            float rowSpacing = 14;
            x.S_2 headerPolicy = x.Q.a(x.f.g(rowSpacing), verticalAlignment, composer, 6);
            long headerKey = composer.T;
            int headerHash = (int) (headerKey ^ headerKey >>> 32);
            R.l0_2 headerLocals = composer.l();
            i0.o_2 headerMaterialized = i0.a_2.c(composer, emptyModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasurePolicy, headerPolicy);
            R.p_2.E(composer, setLocals, headerLocals);
            o.d_2.o(headerHash, composer, setHash, composer, applyHash);
            R.p_2.E(composer, setModifier, headerMaterialized);
            // The back button's modifier carries the same focusRequester object that was handed to
            // ReleaseStreamCoroutine.
            PlayerScreenKt.ActionButton("Quay lai", com.google.android.gms.internal.measurement.I1_2.n(), onBack, n0.d_2.k(emptyModifier, focusRequester), true, false,
                    composer, 24966, 32);
            boolean loading = (Boolean) loadingState.getValue();
            // Kept only while loading is true; once loading ends, it is replaced by the status
            // logic further down.
            String statusLabel = "Dang kiem tra";
            String checkLabel = loading ? "Dang kiem tra" : "Kiem tra cap nhat";
            v0.f refreshIcon = o4.b_2.s();
            composer.b0(-514601145);
            // The click handler is rebuilt under the same rule as the effect: on a scope or
            // repository change, or on the first pass.
            boolean checkChanged = composer.h(scope) | composer.h(repository);
            Object checkSlot = composer.Q();
            R.M0_2 loadingValue;
            R.M0_2 messageValue;
            if (!checkChanged && checkSlot != empty) {
                loadingValue = loadingState;
                messageValue = messageState;
            } else {
                R.Y_2 loadingHolder;
                R.Y_2 messageHolder;
                // The chained assignments capture the holders in the handler and copy them into
                // loadingValue and messageValue. Both branches therefore read the same
                // loadingState and messageState objects.
                CheckUpdateClick checkClick = new CheckUpdateClick(scope, loadingHolder = loadingState, messageHolder = messageState, repository, updateState);
                loadingValue = loadingHolder;
                messageValue = messageHolder;
                composer.m0(checkClick);
                checkSlot = checkClick;
            }
            c5.a_2 onCheck = (c5.a_2) checkSlot;
            composer.p(false);
            // The sixth argument is the negation of the loading flag, so it flips each time
            // loading starts or ends.
            PlayerScreenKt.ActionButton(checkLabel, refreshIcon, onCheck, null, true, !(Boolean) loadingValue.getValue(), composer, 24576, 8);
            // Closes the header row node, which was opened before the two buttons.
            composer.p(true);
            float smallSpacing = 8;
            x.r_2 titlePolicy = x.p_2.a(x.f.g(smallSpacing), startAlignment, composer, 6);
            long titleKey = composer.T;
            int titleHash = (int) (titleKey ^ titleKey >>> 32);
            R.l0_2 titleLocals = composer.l();
            i0.o_2 titleMaterialized = i0.a_2.c(composer, emptyModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasurePolicy, titlePolicy);
            R.p_2.E(composer, setLocals, titleLocals);
            o.d_2.o(titleHash, composer, setHash, composer, applyHash);
            R.p_2.E(composer, setModifier, titleMaterialized);
            long textPrimary = AppColors.textPrimary;
            long titleSize = o4.b_2.u(36);
            X0.k_2 bold = X0.k_2.x;
            // updateValue is the same holder as updateState; every response read below goes
            // through it.
            R.M0_2 updateValue = updateState;
            l3.o_2.b("Cai dat", null, textPrimary, titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            long textSecondary = AppColors.textSecondary;
            l3.o_2.b("Quan ly version ung dung Movix Box tren thiet bi nay.", null, textSecondary, o4.b_2.u(16), X0.k_2.v, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            composer.p(true);
            // Row of version and status tiles
            x.S_2 infoPolicy = x.Q.a(x.f.g(18), verticalAlignment, composer, 6);
            long infoKey = composer.T;
            int infoHash = (int) (infoKey ^ infoKey >>> 32);
            R.l0_2 infoLocals = composer.l();
            i0.o_2 infoMaterialized = i0.a_2.c(composer, emptyModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasurePolicy, infoPolicy);
            R.p_2.E(composer, setLocals, infoLocals);
            o.d_2.o(infoHash, composer, setHash, composer, applyHash);
            R.p_2.E(composer, setModifier, infoMaterialized);
            // The installed version is the literal "1.0.4"; it is never read from the response,
            // and this tile is never highlighted.
            InfoRow("Version dang cai", "1.0.4", "Version app hien tai", false, composer, 438, 8);
            TvAppUpdateResponse update = (TvAppUpdateResponse) updateValue.getValue();
            String latestLabel = "-";
            if (update != null) {
                String latestVersion = update.getLatestVersion();
                // When k5.e_2.X rejects latestVersion, latestVersionName is tried instead. If that
                // is rejected too, the label stays "-", as it does when no response exists.
                if (k5.e_2.X(latestVersion)) {
                    latestVersion = update.getLatestVersionName();
                }
                if (!k5.e_2.X(latestVersion)) {
                    latestLabel = latestVersion;
                }
            }
            String latestSource = ((Boolean) loadingValue.getValue()).booleanValue() ? "Dang tai tu may chu" : "Du lieu tu server";
            TvAppUpdateResponse latestUpdate = (TvAppUpdateResponse) updateValue.getValue();
            // Highlighted only when a response exists and is flagged updateAvailable.
            InfoRow("Version moi nhat", latestLabel, latestSource, latestUpdate != null && latestUpdate.getUpdateAvailable(), composer, 6, 0);
            // While loading, "Dang kiem tra" is kept. Otherwise: an available update gives "Co ban
            // cap nhat", any other response gives "Da moi nhat", and no response gives "Chua kiem
            // tra".
            if (!(Boolean) loadingValue.getValue()) {
                TvAppUpdateResponse statusUpdate = (TvAppUpdateResponse) updateValue.getValue();
                statusLabel = statusUpdate != null && statusUpdate.getUpdateAvailable() ? "Co ban cap nhat"
                        : (TvAppUpdateResponse) updateValue.getValue() != null ? "Da moi nhat" : "Chua kiem tra";
            }
            String statusDescription = (String) messageValue.getValue();
            // A stored message always wins. Otherwise the priority runs: forceUpdate first, then
            // updateAvailable, then any response, then the no-response prompt. For example, a
            // response with forceUpdate true and updateAvailable true shows the forced-update
            // text.
            if (statusDescription == null) {
                TvAppUpdateResponse forcedUpdate = (TvAppUpdateResponse) updateValue.getValue();
                if (forcedUpdate != null && forcedUpdate.getForceUpdate()) {
                    statusDescription = "Ban nay yeu cau cap nhat bat buoc";
                } else {
                    TvAppUpdateResponse availableUpdate = (TvAppUpdateResponse) updateValue.getValue();
                    if (availableUpdate != null && availableUpdate.getUpdateAvailable()) {
                        statusDescription = "Co the tai APK moi tu may chu";
                    } else if ((TvAppUpdateResponse) updateValue.getValue() != null) {
                        statusDescription = "Khong can cap nhat";
                    } else {
                        statusDescription = "Nhan kiem tra cap nhat";
                    }
                }
            }
            TvAppUpdateResponse statusUpdate = (TvAppUpdateResponse) updateValue.getValue();
            // Uses the same highlight rule as the latest-version tile, so both tiles light up
            // together.
            InfoRow("Trang thai", statusLabel, statusDescription, statusUpdate != null && statusUpdate.getUpdateAvailable(), composer, 6, 0);
            composer.p(true);
            // Update card
            i0.o_2 cardWidth = x.a_2.A(emptyModifier, 760);
            float cornerRadius = 12;
            // The 12-unit rounded shape is built twice, once for the background chain and once for
            // the border.
            i0.o_2 cardBackground = r.m_2.f(m0.f.a(cardWidth, D.e_2.a(cornerRadius)), AppColors.card, p0.y_2.b);
            r.t_2 cardBorder = r.m_2.a(1, AppColors.border);
            D.d_2 cardShape = D.e_2.a(cornerRadius);
            // The card is padded by largeSpacing, 24.
            i0.o_2 cardModifier = x.a_2.q(r.m_2.h(cardBackground, cardBorder.a, cardBorder.b, cardShape), largeSpacing);
            x.r_2 cardPolicy = x.p_2.a(x.f.g(16), startAlignment, composer, 6);
            long cardKey = composer.T;
            int cardHash = (int) (cardKey ^ cardKey >>> 32);
            R.l0_2 cardLocals = composer.l();
            i0.o_2 cardMaterialized = i0.a_2.c(composer, cardModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasurePolicy, cardPolicy);
            R.p_2.E(composer, setLocals, cardLocals);
            o.d_2.o(cardHash, composer, setHash, composer, applyHash);
            R.p_2.E(composer, setModifier, cardMaterialized);
            l3.o_2.b("Cap nhat ung dung", null, textPrimary, o4.b_2.u(22), bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    200070, 0, 131026);
            TvAppUpdateResponse messageUpdate = (TvAppUpdateResponse) updateValue.getValue();
            String message;
            // The default sentence is used in three cases: no response, a null message, or a
            // message rejected by k5.e_2.X.
            if (messageUpdate != null) {
                message = messageUpdate.getMessage();
                if (message != null) {
                    if (k5.e_2.X(message)) {
                        message = null;
                    }
                    if (message == null) {
                        message = "Kiem tra version moi nhat tu may chu Movix.";
                    }
                } else {
                    message = "Kiem tra version moi nhat tu may chu Movix.";
                }
            } else {
                message = "Kiem tra version moi nhat tu may chu Movix.";
            }
            l3.o_2.b(message, null, textSecondary, o4.b_2.u(15), null, 0L, null, o4.b_2.u(22), 0, false, 0, 0, null, null, composer,
                    3456, 6, 130034);
            // This group is entered whether or not notes exist, and is closed after the notes
            // block.
            composer.b0(-514500400);
            TvAppUpdateResponse notesUpdate = (TvAppUpdateResponse) updateValue.getValue();
            Collection releaseNotes;
            if (notesUpdate != null) {
                releaseNotes = notesUpdate.getReleaseNotes();
            } else {
                releaseNotes = null;
            }
            // The notes column is created only for a non-null, non-empty list; otherwise no node
            // is opened, and its closing call is skipped too.
            if (releaseNotes != null && !releaseNotes.isEmpty()) {
                x.r_2 notesPolicy = x.p_2.a(x.f.g(smallSpacing), startAlignment, composer, 6);
                long notesKey = composer.T;
                int notesHash = (int) (notesKey ^ notesKey >>> 32);
                R.l0_2 notesLocals = composer.l();
                i0.o_2 notesMaterialized = i0.a_2.c(composer, emptyModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.p0();
                }
                R.p_2.E(composer, setMeasurePolicy, notesPolicy);
                R.p_2.E(composer, setLocals, notesLocals);
                o.d_2.o(notesHash, composer, setHash, composer, applyHash);
                R.p_2.E(composer, setModifier, notesMaterialized);
                composer.b0(-989523644);
                TvAppUpdateResponse notesSource = (TvAppUpdateResponse) updateValue.getValue();
                List<String> noteList;
                if (notesSource != null) {
                    noteList = notesSource.getReleaseNotes();
                } else {
                    noteList = null;
                }
                // Show at most four release notes
                Iterator iterator = R4.m_2.g0(4, noteList == null ? R4.v_2.s : noteList).iterator();
                while (iterator.hasNext()) {
                    // Each note is prefixed with "- " and drawn in textPrimary passed through
                    // p0.s_2.b with factor 0.88.
                    l3.o_2.b(a3.a_2.w("- ", (String) iterator.next()), null, p0.s_2.b(0.88F, AppColors.textPrimary), o4.b_2.u(14),
                            null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120818);
                }
                // The first call closes the group opened just before the loop; the second closes
                // the notes column.
                composer.p(false);
                composer.p(true);
            }
            // Closes the group opened before the notes check, on both paths.
            composer.p(false);
            // Action buttons row
            x.S_2 buttonPolicy = x.Q.a(x.f.g(rowSpacing), verticalAlignment, composer, 6);
            long buttonKey = composer.T;
            int buttonHash = (int) (buttonKey ^ buttonKey >>> 32);
            R.l0_2 buttonLocals = composer.l();
            i0.o_2 buttonMaterialized = i0.a_2.c(composer, emptyModifier);
            // Applies the same node steps as above, written out with the I0.g_2 keys directly
            // instead of the locals and o.d_2.o.
            I0.h_2.a.getClass();
            I0.f buttonConstructor = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(buttonConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, I0.g_2.f_2, buttonPolicy);
            R.p_2.E(composer, I0.g_2.e, buttonLocals);
            Integer buttonHashValue = buttonHash;
            R.p_2.E(composer, I0.g_2.g, buttonHashValue);
            R.p_2.A(composer, I0.g_2.h);
            R.p_2.E(composer, I0.g_2.d, buttonMaterialized);
            // Outlined.SystemUpdate icon, built once and cached
            v0.f systemUpdateIcon = a.a_2.b;
            if (systemUpdateIcon == null) {
                // The path coordinates below are in the 24 by 24 viewport given to this builder.
                v0.e_2 iconBuilder = new v0.e_2("Outlined.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int systemUpdateFillType = v0.G_2.a;
                p0.N_2 fill = new p0.N_2(p0.s_2.b);
                i2.c_2 path = new i2.c_2(1);
                path.r(17.0F, 1.01F);
                path.p(7.0F, 1.0F);
                path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.w(18.0F);
                path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.o(10.0F);
                path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.p(19.0F, 3.0F);
                path.l(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
                path.j();
                path.r(17.0F, 19.0F);
                path.p(7.0F, 19.0F);
                path.p(7.0F, 5.0F);
                path.o(10.0F);
                path.w(14.0F);
                path.j();
                path.r(16.0F, 13.0F);
                path.o(-3.0F);
                path.p(13.0F, 8.0F);
                path.o(-2.0F);
                path.w(5.0F);
                path.p(8.0F, 13.0F);
                path.q(4.0F, 4.0F);
                path.q(4.0F, -4.0F);
                path.j();
                v0.e_2.a(iconBuilder, path.a, fill);
                systemUpdateIcon = iconBuilder.b();
                // The built icon is stored in a static field, so later passes take the non-null
                // branch.
                a.a_2.b = systemUpdateIcon;
            }
            composer.b0(-989501732);
            // Reads only the onOpenUpdate field of dirty. For example, changed 0 with composer.h
            // true gives 256 there, so the handler is rebuilt; 128 keeps the cached one.
            int openChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object openSlot = composer.Q();
            R.M0_2 openUpdateValue;
            if (openChanged == 0 && openSlot != empty) {
                openUpdateValue = updateValue;
            } else {
                // Captures onOpenUpdate and the update holder, so the handler reads the latest
                // response when invoked rather than the one at build time.
                openSlot = new StateCallbackLambda(10, onOpenUpdate, openUpdateValue = updateValue);
                composer.m0(openSlot);
            }
            c5.a_2 onOpen = (c5.a_2) openSlot;
            composer.p(false);
            TvAppUpdateResponse openUpdate = (TvAppUpdateResponse) openUpdateValue.getValue();
            boolean openEnabled;
            // An available update always enables the button. Otherwise it is enabled only when the
            // response carries a URL not rejected by k5.e_2.X. For example, updateAvailable false
            // with a URL present is enabled, while no response at all is disabled.
            if (openUpdate == null || !openUpdate.getUpdateAvailable()) {
                TvAppUpdateResponse urlUpdate = (TvAppUpdateResponse) openUpdateValue.getValue();
                if (urlUpdate != null) {
                    updateUrl = urlUpdate.getUpdateUrl();
                }
                if (updateUrl == null || k5.e_2.X(updateUrl)) {
                    openEnabled = false;
                } else {
                    openEnabled = true;
                }
            } else {
                openEnabled = true;
            }
            PlayerScreenKt.ActionButton("Mo trang tai APK", systemUpdateIcon, onOpen, null, false, openEnabled, composer, 6, 24);
            // Outlined.CheckCircle icon, built once and cached
            v0.f checkCircleIcon = com.google.android.gms.internal.measurement.e2_2.a;
            if (checkCircleIcon == null) {
                // Uses the same 24 by 24 viewport; this icon is cached in its own static field.
                v0.e_2 iconBuilder = new v0.e_2("Outlined.CheckCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int checkCircleFillType = v0.G_2.a;
                p0.N_2 fill = new p0.N_2(p0.s_2.b);
                i2.c_2 path = new i2.c_2(1);
                path.r(12.0F, 2.0F);
                path.k(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.t(4.48F, 10.0F, 10.0F, 10.0F);
                path.t(10.0F, -4.48F, 10.0F, -10.0F);
                path.s(17.52F, 2.0F, 12.0F, 2.0F);
                path.j();
                path.r(12.0F, 20.0F);
                path.l(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                path.t(3.59F, -8.0F, 8.0F, -8.0F);
                path.t(8.0F, 3.59F, 8.0F, 8.0F);
                path.t(-3.59F, 8.0F, -8.0F, 8.0F);
                path.j();
                path.r(16.59F, 7.58F);
                path.p(10.0F, 14.17F);
                path.q(-2.59F, -2.58F);
                path.p(6.0F, 13.0F);
                path.q(4.0F, 4.0F);
                path.q(8.0F, -8.0F);
                path.j();
                v0.e_2.a(iconBuilder, path.a, fill);
                checkCircleIcon = iconBuilder.b();
                com.google.android.gms.internal.measurement.e2_2.a = checkCircleIcon;
            }
            composer.b0(-989490569);
            Object upToDateSlot = composer.Q();
            if (upToDateSlot == empty) {
                // Created once: the slot is checked only against the empty marker, so this handler
                // is never replaced.
                upToDateSlot = new IndexedLambda(17);
                composer.m0(upToDateSlot);
            }
            c5.a_2 onUpToDate = (c5.a_2) upToDateSlot;
            composer.p(false);
            PlayerScreenKt.ActionButton("Da moi nhat", checkCircleIcon, onUpToDate, null, false, false, composer, 196998, 24);
            // The four closes end, in order, the button row, the card, the page column and the
            // root node.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        // Runs whether or not the body was skipped. When composer.t() is non-null, its d field
        // receives a RecomposeLambda holding the same three inputs and the original changed value.
        R.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RecomposeLambda(onBack, onOpenUpdate, repository, changed, 3);
        }
    }

    /**
     * Each parameter owns a two-bit field in dirty: title 4 or 2, value 32 or 16, description 256
     * or 128, highlighted 2048 or 1024. A field is computed only when the caller left it zero in
     * changed.
     */
    public static final void InfoRow(String title, String value, String description, boolean highlighted, R.F_2 composer, int changed, int defaults) {
        composer.d0(1940295250);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(description) ? 256 : 128;
        }
        int highlightedDefault = defaults & 8;
        // Defaults bit 8 sets the highlighted field to 0xc00 directly; in the body, highlighted
        // then falls back to false.
        if (highlightedDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(highlighted) ? 2048 : 1024;
        }
        // Uses the same skip test as AppUpdateScreen: the masked value must equal 1170 and
        // composer.F() must be true.
        if ((dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            float rowWidth = 260;
            i0.o_2 widthModifier = x.a_2.A(i0.l_2.a, rowWidth);
            float cornerRadius = 12;
            // When highlighted, the background and border use AppColors.accent through p0.s_2.b
            // with factors 0.12 and 0.42; otherwise they use AppColors.card and AppColors.border.
            i0.o_2 backgroundModifier = r.m_2.f(m0.f.a(widthModifier, D.e_2.a(cornerRadius)), highlighted ? p0.s_2.b(0.12F, AppColors.accent) : AppColors.card, p0.y_2.b);
            r.t_2 border = r.m_2.a(1, highlighted ? p0.s_2.b(0.42F, AppColors.accent) : AppColors.border);
            D.d_2 shape = D.e_2.a(cornerRadius);
            i0.o_2 paddedModifier = x.a_2.q(r.m_2.h(backgroundModifier, border.a, border.b, shape), 18);
            x.r_2 columnPolicy = x.p_2.a(x.f.g(8), i0.b_2.D, composer, 6);
            long columnKey = composer.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            R.l0_2 columnLocals = composer.l();
            i0.o_2 columnMaterialized = i0.a_2.c(composer, paddedModifier);
            I0.h_2.a.getClass();
            I0.f nodeConstructor = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, I0.g_2.f_2, columnPolicy);
            R.p_2.E(composer, I0.g_2.e, columnLocals);
            Integer columnHashValue = columnHash;
            R.p_2.E(composer, I0.g_2.g, columnHashValue);
            R.p_2.A(composer, I0.g_2.h);
            R.p_2.E(composer, I0.g_2.d, columnMaterialized);
            long textSecondary = AppColors.textSecondary;
            // dirty & 0xe passes title's two bits unchanged into the text call's flags.
            l3.o_2.b(title, null, textSecondary, o4.b_2.u(13), X0.k_2.w, 0L, null, 0L, 0, false, 1, 0, null, null, composer,
                    dirty & 0xe | 0x30d80, 3072, 122834);
            // Shifts value's field down by 3. For example, 32 >> 3 = 4 and 16 >> 3 = 2, which fit
            // the 0xe mask the same way title's bits do.
            l3.o_2.b(value, null, highlighted ? AppColors.accent : AppColors.textPrimary, o4.b_2.u(22), X0.k_2.x, 0L, null, 0L, 2, false, 1, 0, null,
                    null, composer, dirty >> 3 & 0xe | 0x30c00, 3120, 120786);
            // Shifts description's field down by 6. For example, 256 >> 6 = 4 and 128 >> 6 = 2.
            l3.o_2.b(description, null, textSecondary, o4.b_2.u(13), null, 0L, null, o4.b_2.u(18), 2, false, 2, 0, null, null, composer,
                    dirty >> 6 & 0xe | 0xd80, 3126, 119794);
            composer.p(true);
        }
        R.q0_2 restartScope = composer.t();
        if (restartScope != null) {
            // Captures highlighted as it stands here, after any default reset in the body,
            // together with the original changed and defaults values.
            restartScope.d = new InfoRowRecompose(changed, defaults, title, value, description, highlighted);
        }
    }
}

/*
 * Builds television-screen UI pieces for a movie catalogue: a small corner tag, section and screen
 * headers, a focusable button, a poster card with language and episode badges, and a grid of such
 * cards, plus D-pad key tests and time text helpers. Every drawing method follows the same
 * pattern: it folds its changed and defaults ints into a dirty bitmask, either skips drawing or
 * draws with defaults filled in, and finally stores an update object carrying its arguments in the
 * d field of the scope returned by composer.t(). MovieGrid creates one focus requester per movie,
 * a shared coroutine scope and a job holder, and hands them all to MovieRowLaunch; focusGridItem
 * reuses that holder so a new grid focus move replaces the pending one. MovieCard draws
 * MovieBadges and CornerTag inside its poster box, SectionHeader and ScreenHeader reuse TvButton,
 * and formatProgress builds on formatDuration.
 */
package app.player;

import android.view.KeyEvent;

import app.theme.TvColors;

import com.chophim.tv.data.MovieDto;
import com.chophim.tv.data.WatchHistoryItemDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members; being abstract, it cannot be created with new.
 */
public abstract class MovieUiKt {
    /**
     * Built once in the static block from two (position, color) pairs and painted over the poster
     * in MovieCard, after the poster image and before the badges and tag.
     */
    public static final p0.C_2 POSTER_SCRIM;
    /**
     * Poster border color for a MovieCard that is not focused; a focused card switches to
     * p0.s_2.c, with the border width staying at 3 in both cases.
     */
    public static final long CARD_BORDER_COLOR;

    static {
        // The two pairs are listed in rising position order: the color in transparent sits at 0.58
        // and shade at 1.0, so only the span from 0.58 to the end changes color.
        Float start = 0.58F;
        long transparent = p0.s_2.f;
        p0.s_2 startColor = new p0.s_2(transparent);
        Q4.i_2 startStop = new Q4.i_2(start, startColor);
        Float end = 1.0F;
        // shade comes from p0.s_2.b with factor 0.78 applied to p0.s_2.b, the same call form later
        // used for the 0.72 tag background and the 0.08 border color.
        long shade = p0.s_2.b(0.78F, p0.s_2.b);
        p0.s_2 endColor = new p0.s_2(shade);
        POSTER_SCRIM = e4.D_2.j(new Q4.i_2[]{startStop, new Q4.i_2(end, endColor)});
        CARD_BORDER_COLOR = p0.s_2.b(0.08F, p0.s_2.c);
    }

    /**
     * Draws text in a small rounded box with a background and a thin border; text must be
     * non-null, but blank-looking text checked by k5.e_2.X produces no box at all.
     */
    public static final void CornerTag(String text, i0.o_2 modifier, R.F_2 composer, int changed) {
        d5.k_2.e(text, "text");
        composer.d0(-1139992707);
        int dirty;
        // The text owns bits 1 to 3 of the mask: when the caller has not set them in changed, 4 is
        // chosen if composer.f(text) is true and 2 otherwise, so changed = 0 with a false result
        // gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier owns bits 4 to 6, filled with 32 or 16 in the same way as the text slot.
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0, bit 1 and bit 4; the value 18 means both slots hold their low
        // pattern (2 and 16) and bit 0 is clear, so a slot set to 4 or 32 by composer.f always
        // leads to the drawing branch.
        if ((dirty & 0x13) == 18 && composer.F()) {
            composer.W();
        } else {
            // This early exit stores a TextUpdate with final argument 0 and returns on both sides
            // of the null test, so the trailing record with argument 1 is never reached for this
            // text.
            if (k5.e_2.X(text)) {
                R.q0_2 recomposeScope = composer.t();
                if (recomposeScope != null) {
                    recomposeScope.d = new TextUpdate(text, modifier, changed, 0);
                    return;
                }
                return;
            }
            long textColor = TvColors.TEXT_PRIMARY;
            long fontSize = o4.b_2.u(9);
            X0.k_2 weight = X0.k_2.x;
            float radius = 4;
            // The same radius-4 shape is built again for the border below, so the background and
            // the border follow the same corners.
            i0.o_2 background = r.m_2.f(m0.f.a(modifier, D.e_2.a(radius)), p0.s_2.b(0.72F, p0.s_2.b), p0.y_2.b);
            r.t_2 border = r.m_2.a(1, p0.s_2.b(0.18F, p0.s_2.c));
            D.d_2 shape = D.e_2.a(radius);
            // Only the text's own slot (dirty & 0xe) is forwarded, combined with fixed flags; the
            // text is limited to one line, and 6 and 3 are the two padding values, the first
            // horizontal as in TvButton.
            l3.o_2.b(text, x.a_2.r(r.m_2.h(background, border.a, border.b, shape), 6, 3), textColor, fontSize, weight, 0L,
                    null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0x30c00, 3072, 122832);
        }
        // Reached after either drawing or skipping; the final argument 1 marks this normal path
        // apart from the early blank-text exit.
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new TextUpdate(text, modifier, changed, 1);
        }
    }

    /**
     * Shows a title, an optional subtitle and an optional action button in a column; the button
     * appears only when label, icon and callback are all non-null, and it takes the caller's focus
     * requester or a remembered one.
     */
    public static final void SectionHeader(String title, String subtitle, String actionLabel, v0.f actionIcon,
            c5.a_2 onAction, n0.x_2 focusRequester, i0.o_2 modifier, R.F_2 composer, int changed, int defaults) {
        composer.d0(801132479);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Title has no default, so default bits start at 2; each defaulted slot is filled with
        // both of its low bits (0x30, 0x180, and so on) instead of asking the composer.
        int subtitleDefault = defaults & 2;
        String subtitleValue = subtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        int actionLabelDefault = defaults & 4;
        String actionLabelValue = actionLabel;
        if (actionLabelDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(actionLabel) ? 256 : 128;
        }
        int actionIconDefault = defaults & 8;
        v0.f actionIconValue = actionIcon;
        if (actionIconDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(actionIcon) ? 2048 : 1024;
        }
        int onActionDefault = defaults & 0x10;
        c5.a_2 onActionValue = onAction;
        if (onActionDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onAction) ? 16384 : 8192;
        }
        int focusDefault = defaults & 0x20;
        n0.x_2 focusValue = focusRequester;
        if (focusDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.f(focusRequester) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        i0.o_2 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        // 0x92493 tests bit 0 plus the middle bit of all seven slots; matching 599186 (0x92492)
        // means every slot is either defaulted or got the false result from its composer check, so
        // one slot that got the true value (for example 32) forces the drawing branch.
        if ((dirty & 0x92493) == 599186 && composer.F()) {
            composer.W();
        } else {
            // Defaults become concrete only in the drawing branch; in the skip branch the values
            // passed in stay untouched and are what the trailing ContentUpdate receives.
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            if (actionLabelDefault != 0) {
                actionLabelValue = null;
            }
            if (actionIconDefault != 0) {
                actionIconValue = null;
            }
            if (onActionDefault != 0) {
                onActionValue = null;
            }
            if (focusDefault != 0) {
                focusValue = null;
            }
            i0.o_2 empty = i0.l_2.a;
            if (modifierDefault != 0) {
                modifierValue = empty;
            }
            composer.b0(1564642692);
            Object remembered = composer.Q();
            R.c_2 emptySlot = R.j_2.a;
            // The slot is compared by identity with the R.j_2.a marker; on the first pass
            // a3.a_2.y(composer) supplies the requester, later passes reuse what the slot holds.
            n0.x_2 actionFocus = (n0.x_2) (remembered == emptySlot ? a3.a_2.y(composer) : remembered);
            composer.p(false);
            // A caller-supplied requester wins over the remembered one, so the button below is
            // attached to the caller's requester whenever one is given.
            if (focusValue != null) {
                actionFocus = focusValue;
            }
            boolean hasAction;
            // Mirrors the condition used to draw TvButton further down, so the effect sees
            // hasAction true exactly when the button is on screen.
            if (actionLabelValue != null && actionIconValue != null && onActionValue != null) {
                hasAction = true;
            } else {
                hasAction = false;
            }
            // The keys also list actionLabelValue and subtitleValue, yet the effect block is
            // rebuilt only when hasAction or actionFocus gives a true result from composer.g or
            // composer.f.
            Object[] keys = {hasAction, actionLabelValue, subtitleValue, actionFocus};
            composer.b0(1564651929);
            boolean invalid = composer.g(hasAction) | composer.f(actionFocus);
            Object effect = composer.Q();
            // The block is created on first use and whenever either captured value reports a
            // change, so it never holds an outdated focus requester.
            if (invalid || effect == emptySlot) {
                effect = new CheckedFunction(hasAction, actionFocus, null);
                composer.m0(effect);
            }
            c5.e_2 effectBlock = (c5.e_2) effect;
            composer.p(false);
            R.p_2.i(keys, effectBlock, composer);
            i0.o_2 boxModifier = modifierValue.i(x.a_2.d);
            G0.P_2 boxMeasure = x.l_2.d(i0.b_2.w, false);
            long keyHash = composer.T;
            // Folds the 64-bit composer.T into an int by XOR of its high and low halves; for T =
            // 0x1_00000002 the key is 1 ^ 2 = 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            R.l0_2 locals = composer.l();
            i0.o_2 materialized = i0.a_2.c(composer, boxModifier);
            I0.h_2.a.getClass();
            I0.f constructor = I0.g_2.b;
            composer.f0();
            // When composer.S is set a new node is made through constructor, otherwise p0 is
            // called; the five setters that follow then run in the fixed order measure, locals,
            // key, key hash, modifier, and every node in this class keeps that order.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            I0.e_2 setMeasure = I0.g_2.f_2;
            R.p_2.E(composer, setMeasure, boxMeasure);
            I0.e_2 setLocals = I0.g_2.e;
            R.p_2.E(composer, setLocals, locals);
            Integer keyValue = compositeKey;
            I0.e_2 setKey = I0.g_2.g;
            R.p_2.E(composer, setKey, keyValue);
            I0.d_2 setKeyHash = I0.g_2.h;
            R.p_2.A(composer, setKeyHash);
            I0.e_2 setModifier = I0.g_2.d;
            R.p_2.E(composer, setModifier, materialized);
            i0.e_2 alignment = i0.b_2.E;
            // The column is a second node nested inside the box, built with the same setter order
            // and its own key folded from composer.T.
            x.r_2 columnMeasure = x.p_2.a(x.f.b, alignment, composer, 48);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            R.l0_2 columnLocals = composer.l();
            i0.o_2 columnModifier = i0.a_2.c(composer, empty);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasure, columnMeasure);
            R.p_2.E(composer, setLocals, columnLocals);
            o.d_2.o(columnKey, composer, setKey, composer, setKeyHash);
            R.p_2.E(composer, setModifier, columnModifier);
            // Title in size 24 with weight X0.k_2.x; only the title's own slot is passed on.
            l3.o_2.b(title, null, TvColors.TEXT_PRIMARY, o4.b_2.u(24), X0.k_2.x, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0x30c00, 0, 131026);
            composer.b0(416761863);
            // The subtitle is drawn only when non-null and not matched by k5.e_2.X; its fourth
            // spacing value is 22 when an action label is present and 0 otherwise.
            if (subtitleValue != null && !k5.e_2.X(subtitleValue)) {
                long subtitleColor = TvColors.TEXT_SECONDARY;
                long subtitleSize = o4.b_2.u(14);
                // Shifting dirty right by 3 moves the subtitle slot (bits 4 to 6) into bits 1 to
                // 3, the first-argument slot of the text call.
                l3.o_2.b(subtitleValue, x.a_2.t(empty, 0.0F, 8, 0.0F, actionLabelValue != null ? (float) 22 : 0, 5),
                        subtitleColor, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        0xe & dirty >> 3 | 0xc00, 0, 131056);
            }
            composer.p(false);
            composer.b0(416772595);
            // dirty >> 6 & 0x3fe hands TvButton the label, icon and callback slots, which sit
            // three slots above the title as they do in TvButton's own layout.
            if (actionLabelValue != null && actionIconValue != null && onActionValue != null) {
                TvButton(actionLabelValue, actionIconValue, onActionValue, n0.d_2.k(empty, actionFocus), false, false,
                        composer, dirty >> 6 & 0x3fe, 48);
            }
            composer.p(false);
            // Every b0 group in this method is closed by a p(false) and each of the two nodes
            // opened by f0 by a p(true); the two p(true) calls close the column and then the box,
            // and adding or removing a group must keep these pairs matched.
            composer.p(true);
            composer.p(true);
        }
        // Stores the values as they stand after defaulting, so a later rerun uses the filled-in
        // nulls and empty modifier rather than the raw arguments.
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ContentUpdate(title, subtitleValue, actionLabelValue, actionIconValue, onActionValue,
                    focusValue, modifierValue, changed, defaults);
        }
    }

    /**
     * A focusable, clickable row holding an icon and a label; colors, border and z index follow a
     * remembered focus flag, and compact mode shrinks the shape radius, padding, icon and text
     * size.
     */
    public static final void TvButton(String label, v0.f icon, c5.a_2 onClick, i0.o_2 modifier, boolean compact,
            boolean enabled, R.F_2 composer, int changed, int defaults) {
        // onClick must be non-null; label and icon are not checked here.
        d5.k_2.e(onClick, "onClick");
        composer.d0(1994850486);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        i0.o_2 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // compact and enabled have no holder variables because their parameters are overwritten
        // directly once defaults are applied: compact becomes false, enabled becomes true.
        int compactDefault = defaults & 0x10;
        if (compactDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(compact) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.g(enabled) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and the middle bit of all six slots; 74898 is 0x12492, the value
        // when every slot is defaulted or got the false result.
        if ((dirty & 0x12493) == 74898 && composer.F()) {
            composer.W();
        } else {
            i0.o_2 empty = i0.l_2.a;
            if (modifierDefault != 0) {
                modifierValue = empty;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            composer.b0(935834848);
            Object remembered = composer.Q();
            R.c_2 emptySlot = R.j_2.a;
            // The focus flag is created once, starting at false, and lives as long as the slot;
            // only the focus handler built below is handed it.
            if (remembered == emptySlot) {
                remembered = R.p_2.x(Boolean.FALSE);
                composer.m0(remembered);
            }
            R.Y_2 focused = (R.Y_2) remembered;
            composer.p(false);
            long background;
            // A disabled button ignores focus for its background and uses p0.s_2.c with factor
            // 0.18; an enabled one switches between TvColors.ACCENT when focused and p0.s_2.c when
            // not.
            if (!enabled) {
                background = p0.s_2.b(0.18F, p0.s_2.c);
            } else {
                background = ((Boolean) focused.getValue()).booleanValue() ? TvColors.ACCENT : p0.s_2.c;
            }
            long contentColor = enabled ? TvColors.ON_LIGHT : TvColors.TEXT_SECONDARY;
            // A focused button gets z index 1 against 0 for the rest, and its border grows from 1
            // to 2 and turns p0.s_2.c.
            float zIndex = ((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F;
            // Radius 999 in compact mode against 8 otherwise; the same value is used again for the
            // border shape so the fill and outline match.
            i0.o_2 filled = r.m_2.f(m0.f.a(modifierValue.i(new i0.r_2(zIndex)), D.e_2.a(compact ? (float) 999 : 8)),
                    background, p0.y_2.b);
            float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? (float) 2 : 1;
            long borderColor;
            if ((Boolean) focused.getValue()) {
                borderColor = p0.s_2.c;
            } else {
                borderColor = p0.s_2.b(0.14F, p0.s_2.c);
            }
            r.t_2 border = r.m_2.a(borderWidth, borderColor);
            D.d_2 shape = D.e_2.a(compact ? (float) 999 : 8);
            i0.o_2 bordered = r.m_2.h(filled, border.a, border.b, shape);
            composer.b0(935857285);
            int onClickBits = dirty & 0x380;
            // The key handler is rebuilt only when the enabled slot holds 131072 or the onClick
            // slot holds 256, the two values it captures; a change to compact does not rebuild it.
            int keyInvalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | (onClickBits == 256 ? 1 : 0);
            Object keyHandler = composer.Q();
            if (keyInvalid != 0 || keyHandler == emptySlot) {
                keyHandler = new KeyEventConsumer(0, onClick, enabled);
                composer.m0(keyHandler);
            }
            i0.o_2 withKeys = a3.a_2.q(composer, false, bordered, (c5.c_2) keyHandler, 935864408);
            Object focusHandler = composer.Q();
            if (focusHandler == emptySlot) {
                // Built once with no keys, since the focused holder it captures never changes for
                // this slot.
                focusHandler = new E.q0_2(focused, 12);
                composer.m0(focusHandler);
            }
            c5.c_2 onFocusChanged = (c5.c_2) focusHandler;
            composer.p(false);
            // enabled is passed into the focus wrapper, so focus behaviour follows the same flag
            // that picks the colors.
            i0.o_2 focusable = r.m_2.m(2, n0.d_2.t(withKeys, onFocusChanged), enabled);
            composer.b0(935867627);
            // Rebuilt only when the onClick slot holds 256, the one value ClickAdapter captures.
            int clickInvalid = onClickBits == 256 ? 1 : 0;
            Object clickHandler = composer.Q();
            if (clickInvalid != 0 || clickHandler == emptySlot) {
                clickHandler = new ClickAdapter(onClick, 3);
                composer.m0(clickHandler);
            }
            c5.a_2 onClickHandler = (c5.a_2) clickHandler;
            composer.p(false);
            i0.o_2 clickable = r.m_2.j(14, onClickHandler, focusable, null, enabled);
            // Normal mode pads 22 horizontally and 16 vertically, compact mode 16 and 9; the icon
            // follows as 22 or 18 and the text as 15 or 13.
            float horizontalPadding = compact ? 16 : 22;
            i0.o_2 padded = x.a_2.r(clickable, horizontalPadding, compact ? 9 : 16);
            // The row spaces its children by 10 and uses i0.b_2.C for vertical alignment, the same
            // alignment ScreenHeader's row uses.
            x.S_2 rowMeasure = x.Q.a(x.f.g(10), i0.b_2.C, composer, 54);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            R.l0_2 locals = composer.l();
            i0.o_2 materialized = i0.a_2.c(composer, padded);
            I0.h_2.a.getClass();
            I0.f constructor = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, I0.g_2.f_2, rowMeasure);
            R.p_2.E(composer, I0.g_2.e, locals);
            Integer keyValue = compositeKey;
            R.p_2.E(composer, I0.g_2.g, keyValue);
            R.p_2.A(composer, I0.g_2.h);
            R.p_2.E(composer, I0.g_2.d, materialized);
            // The icon call takes the icon first and the label second, so dirty >> 3 & 0xe moves
            // the icon slot down into bits 1 to 3 and dirty << 3 & 0x70 moves the label slot up
            // into bits 4 to 6.
            l3.h_2.b(icon, label, x.a_2.v(empty, compact ? (float) 18 : 22), contentColor, composer,
                    dirty >> 3 & 0xe | dirty << 3 & 0x70, 0);
            X0.k_2 weight = X0.k_2.x;
            // The label and icon share contentColor, which is TvColors.ON_LIGHT when enabled and
            // TvColors.TEXT_SECONDARY when disabled.
            l3.o_2.b(label, null, contentColor, o4.b_2.u(compact ? 13 : 15), weight, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty & 0xe | 0x30000, 0, 131026);
            composer.p(true);
        }
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // compact and enabled here already hold their defaulted values whenever the drawing
            // branch ran.
            recomposeScope.d = new ButtonUpdate(label, icon, onClick, modifierValue, compact, enabled, changed, defaults);
        }
    }

    /**
     * Draws one poster card: a column with a 2:3 poster box holding the image, a scrim, badges and
     * an optional tag, then a title and a subtitle line; D-pad, select, click and focus handlers
     * are layered on the card's modifier.
     */
    public static final void MovieCard(MovieDto movie, c5.c_2 onOpenMovie, i0.o_2 modifier, f1.f width,
            n0.x_2 focusRequester, String tag, long titleSize, long subtitleSize, int titleMaxLines, c5.a_2 onDpadUp,
            c5.a_2 onDpadDown, c5.a_2 onDpadLeft, c5.a_2 onDpadRight, c5.a_2 onFocused, R.F_2 composer, int changed,
            int defaults) {
        // movie and onOpenMovie must be non-null; every other parameter may carry its default.
        d5.k_2.e(movie, "movie");
        d5.k_2.e(onOpenMovie, "onOpenMovie");
        composer.d0(-2081797299);
        int dirty;
        if ((changed & 6) == 0) {
            // With bit 3 (value 8) of changed clear, the movie is checked through composer.f,
            // otherwise through composer.h; the select and click handlers later apply the same
            // bit-3 rule.
            dirty = (((changed & 8) == 0 ? composer.f(movie) : composer.h(movie)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onOpenMovie) ? 32 : 16;
        }
        int dirtyMain = dirty | 0x180;
        // Default width is applied in the drawing branch as f1.f(166); a width passed explicitly
        // as null makes the card fill the available width instead.
        int widthDefault = defaults & 8;
        if (widthDefault != 0) {
            dirtyMain = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirtyMain |= composer.f(width) ? 2048 : 1024;
        }
        int focusDefault = defaults & 0x10;
        n0.x_2 focusValue = focusRequester;
        if (focusDefault != 0) {
            dirtyMain |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyMain |= composer.f(focusRequester) ? 16384 : 8192;
        }
        int tagDefault = defaults & 0x20;
        String tagValue = tag;
        if (tagDefault != 0) {
            dirtyMain |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyMain |= composer.f(tag) ? 131072 : 65536;
        }
        int titleSizeDefault = defaults & 0x40;
        if (titleSizeDefault != 0) {
            dirtyMain |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyMain |= composer.e(titleSize) ? 1048576 : 524288;
        }
        int subtitleSizeDefault = defaults & 0x80;
        if (subtitleSizeDefault != 0) {
            dirtyMain |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyMain |= composer.e(subtitleSize) ? 8388608 : 4194304;
        }
        int maxLinesDefault = defaults & 0x100;
        if (maxLinesDefault != 0) {
            dirtyMain |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyMain |= composer.d(titleMaxLines) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirtyMain |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyMain |= composer.f(null) ? 536870912 : 268435456;
        }
        int upDefault = defaults & 0x400;
        c5.a_2 upValue = onDpadUp;
        int dirtyKeys;
        if (upDefault != 0) {
            // The D-pad and focus callbacks use a second mask that starts from zero and is always
            // filled from composer.h, with no reference to changed; defaulted slots get both low
            // bits (6, 0x30, 0x180, 0xc00, 0x6000).
            dirtyKeys = 6;
        } else if (composer.h(onDpadUp)) {
            dirtyKeys = 4;
        } else {
            dirtyKeys = 2;
        }
        int downDefault = defaults & 0x800;
        c5.a_2 downValue = onDpadDown;
        if (downDefault != 0) {
            dirtyKeys |= 0x30;
        } else {
            dirtyKeys |= composer.h(onDpadDown) ? 32 : 16;
        }
        int leftDefault = defaults & 0x1000;
        if (leftDefault != 0) {
            dirtyKeys |= 0x180;
        } else {
            dirtyKeys |= composer.h(onDpadLeft) ? 256 : 128;
        }
        int rightDefault = defaults & 0x2000;
        if (rightDefault != 0) {
            dirtyKeys |= 0xc00;
        } else {
            dirtyKeys |= composer.h(onDpadRight) ? 2048 : 1024;
        }
        int focusedDefault = defaults & 0x4000;
        if (focusedDefault != 0) {
            dirtyKeys |= 0x6000;
        } else {
            dirtyKeys |= composer.h(onFocused) ? 16384 : 8192;
        }
        i0.o_2 modifierValue;
        f1.f widthValue;
        c5.a_2 rightValue;
        c5.a_2 focusedCallback;
        c5.a_2 leftValue;
        // Both masks must show only low patterns: 0x12492493 against 306783378 for the first nine
        // slots and 0x2493 against 9362 for the five callback slots, plus composer.F().
        if ((dirtyMain & 0x12492493) == 306783378 && (dirtyKeys & 0x2493) == 9362 && composer.F()) {
            // On the skip path the raw arguments are kept, including nulls that would otherwise
            // have become defaults, and these are what the trailing MovieCardUpdate stores.
            composer.W();
            modifierValue = modifier;
            widthValue = width;
            rightValue = onDpadRight;
            focusedCallback = onFocused;
            leftValue = onDpadLeft;
        } else {
            if (widthDefault != 0) {
                widthValue = new f1.f(166);
            } else {
                widthValue = width;
            }
            if (focusDefault != 0) {
                focusValue = null;
            }
            tagValue = tagDefault != 0 ? null : tagValue;
            if (titleSizeDefault != 0) {
                // Default sizes are o4.b_2.u(14) for the title and o4.b_2.u(12) for the subtitle,
                // and the title defaults to one line; MovieGrid uses the same three defaults.
                titleSize = o4.b_2.u(14);
            }
            subtitleSize = subtitleSizeDefault != 0 ? o4.b_2.u(12) : subtitleSize;
            if (maxLinesDefault != 0) {
                titleMaxLines = 1;
            }
            if (upDefault != 0) {
                upValue = null;
            }
            if (downDefault != 0) {
                downValue = null;
            }
            if (leftDefault != 0) {
                leftValue = null;
            } else {
                leftValue = onDpadLeft;
            }
            if (rightDefault != 0) {
                rightValue = null;
            } else {
                rightValue = onDpadRight;
            }
            R.c_2 emptySlot = R.j_2.a;
            // When onFocused is defaulted, a remembered A.M_2(4) object stands in for it, so the
            // focus handler always receives a non-null callback.
            if (focusedDefault != 0) {
                composer.b0(-54168720);
                Object noOp = composer.Q();
                if (noOp == emptySlot) {
                    noOp = new A.M_2(4);
                    composer.m0(noOp);
                }
                focusedCallback = (c5.a_2) noOp;
                composer.p(false);
            } else {
                focusedCallback = onFocused;
            }
            composer.b0(-54167824);
            Object remembered = composer.Q();
            if (remembered == emptySlot) {
                remembered = R.p_2.x(Boolean.FALSE);
                composer.m0(remembered);
            }
            R.Y_2 focused = (R.Y_2) remembered;
            composer.p(false);
            float padding = 8;
            i0.l_2 empty = i0.l_2.a;
            // Padding 8 comes first and the width after, so the outer size includes the padding; a
            // null width leads to x.a_2.h(empty, 1.0F).
            i0.o_2 sized = x.a_2.q(empty, padding)
                    .i(widthValue != null ? x.a_2.A(empty, widthValue.s) : x.a_2.h(empty, 1.0F));
            float zIndex = ((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F;
            // The focus requester is attached only when one is given, otherwise the plain empty
            // modifier is chained.
            i0.o_2 layered = sized.i(new i0.r_2(zIndex)).i(focusValue != null ? n0.d_2.k(empty, focusValue) : empty);
            composer.b0(-54155115);
            // Rebuilt when any of the four D-pad slots holds its changed value (4, 32, 256, 2048);
            // the onFocused slot is left out because only the focus handler captures it.
            int keysInvalid = ((dirtyKeys & 0x70) == 32 ? 1 : 0) | ((dirtyKeys & 0xe) == 4 ? 1 : 0)
                    | ((dirtyKeys & 0x380) == 256 ? 1 : 0) | ((dirtyKeys & 0x1c00) == 2048 ? 1 : 0);
            Object keyHandler = composer.Q();
            if (keysInvalid != 0 || keyHandler == emptySlot) {
                // Callers pass left, right, up and down in the onDpadUp…onDpadRight slots.
                keyHandler = new DpadKeyHandler(leftValue, rightValue, upValue, downValue);
                composer.m0(keyHandler);
            }
            c5.c_2 onKey = (c5.c_2) keyHandler;
            composer.p(false);
            i0.o_2 withKeys = A0.d_2.e(layered, onKey);
            composer.b0(-54132072);
            int openBits = dirtyMain & 0x70;
            int openChanged = openBits == 32 ? 1 : 0;
            int movieBits = dirtyMain & 0xe;
            // Rebuilt when the movie slot holds 4, or bit 3 is set and composer.h(movie) is true,
            // or the onOpenMovie slot holds 32; both values are captured, so a stale handler would
            // open the previous movie.
            int selectInvalid = (movieBits != 4 && ((dirtyMain & 8) == 0 || !composer.h(movie)) ? 0 : 1) | openChanged;
            Object selectHandler = composer.Q();
            if (selectInvalid != 0 || selectHandler == emptySlot) {
                selectHandler = new SlugNavigationHandler(onOpenMovie, movie, 0);
                composer.m0(selectHandler);
            }
            i0.o_2 withSelect = a3.a_2.q(composer, false, withKeys, (c5.c_2) selectHandler, -54124782);
            // Only the onFocused slot (16384) causes a rebuild; the focused holder it also
            // captures is fixed for the slot.
            int focusedInvalid = (dirtyKeys & 0xe000) == 16384 ? 1 : 0;
            Object focusHandler = composer.Q();
            if (focusedInvalid != 0 || focusHandler == emptySlot) {
                // The only handler given the focused holder, which the border color, the title
                // color and the z index all read.
                focusHandler = new PressHandler(focusedCallback, focused, 0);
                composer.m0(focusHandler);
            }
            c5.c_2 onFocusChanged = (c5.c_2) focusHandler;
            composer.p(false);
            i0.o_2 focusable = r.m_2.m(3, n0.d_2.t(withSelect, onFocusChanged), false);
            composer.b0(-54120087);
            // Same rebuild condition as the select handler, since MovieSelectHandler captures the
            // same movie and onOpenMovie.
            int clickInvalid = (openBits == 32 ? 1 : 0)
                    | (movieBits != 4 && ((dirtyMain & 8) == 0 || !composer.h(movie)) ? 0 : 1);
            Object clickHandler = composer.Q();
            if (clickInvalid != 0 || clickHandler == emptySlot) {
                clickHandler = new MovieSelectHandler(onOpenMovie, movie, 0);
                composer.m0(clickHandler);
            }
            c5.a_2 onClick = (c5.a_2) clickHandler;
            composer.p(false);
            // Both the focus and the click wrappers receive false as their final flag, whereas
            // TvButton passes its enabled value in that position.
            i0.o_2 clickable = r.m_2.j(15, onClick, focusable, null, false);
            x.r_2 columnMeasure = x.p_2.a(x.f.b, i0.b_2.D, composer, 0);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            R.l0_2 locals = composer.l();
            i0.o_2 materialized = i0.a_2.c(composer, clickable);
            I0.h_2.a.getClass();
            I0.f constructor = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            I0.e_2 setMeasure = I0.g_2.f_2;
            R.p_2.E(composer, setMeasure, columnMeasure);
            I0.e_2 setLocals = I0.g_2.e;
            R.p_2.E(composer, setLocals, locals);
            Integer keyValue = compositeKey;
            I0.e_2 setKey = I0.g_2.g;
            R.p_2.E(composer, setKey, keyValue);
            I0.d_2 setKeyHash = I0.g_2.h;
            R.p_2.A(composer, setKeyHash);
            I0.e_2 setModifier = I0.g_2.d;
            R.p_2.E(composer, setModifier, materialized);
            // Poster area with a 2:3 aspect ratio
            i0.o_2 posterSize = x.a_2.e(x.a_2.h(empty, 1.0F), 0.6666667F);
            // One radius of 9 serves the clip, the background and the border, so all three share
            // the same corners.
            float cornerRadius = 9;
            i0.o_2 posterBackground = r.m_2.f(m0.f.a(posterSize, D.e_2.a(cornerRadius)), TvColors.CARD_BACKGROUND,
                    p0.y_2.b);
            float borderWidth = 3;
            // Width stays 3 whether focused or not, so focus only recolors the border and the card
            // size does not shift.
            r.t_2 border = r.m_2.a(borderWidth,
                    ((Boolean) focused.getValue()).booleanValue() ? p0.s_2.c : MovieUiKt.CARD_BORDER_COLOR);
            D.d_2 shape = D.e_2.a(cornerRadius);
            i0.o_2 poster = r.m_2.h(posterBackground, border.a, border.b, shape);
            // The poster box is a node nested inside the column and is closed by the p(true) that
            // follows the tag group.
            G0.P_2 boxMeasure = x.l_2.d(i0.b_2.s, false);
            long boxKeyHash = composer.T;
            int boxKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            R.l0_2 boxLocals = composer.l();
            i0.o_2 boxModifier = i0.a_2.c(composer, poster);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasure, boxMeasure);
            R.p_2.E(composer, setLocals, boxLocals);
            o.d_2.o(boxKey, composer, setKey, composer, setKeyHash);
            R.p_2.E(composer, setModifier, boxModifier);
            x.o_2 boxScope = x.o_2.b;
            x.v_2 fillMax = x.a_2.d;
            int movieStable = MovieDto.$stable;
            // The image fills the whole box; its flags combine the stable marker with the movie
            // slot taken from the card's own mask.
            D5.e_2.h(movie, fillMax, false, null, composer, movieStable | 0x6030 | movieBits, 12);
            x.l_2.a(r.m_2.e(fillMax, MovieUiKt.POSTER_SCRIM), composer, 6);
            // Badges sit at i0.b_2.y and the tag at i0.b_2.A, each with the same padding of 8 used
            // around the card.
            MovieBadges(movie, x.a_2.q(boxScope.d(i0.b_2.y), padding), composer, movieStable | movieBits);
            composer.b0(1657758116);
            // The tag is drawn only when tagValue is non-null and not matched by k5.e_2.X;
            // CornerTag also runs its own check on the text.
            if ((tagValue != null && !k5.e_2.X(tagValue) ? 0 : 1) == 0) {
                // dirtyMain >> 15 & 0xe moves the tag slot (bits 16 to 18) into the text slot
                // CornerTag expects; a tag slot value of 131072 arrives as 4.
                CornerTag(tagValue, x.a_2.q(boxScope.d(i0.b_2.A), padding), composer, dirtyMain >> 15 & 0xe);
            }
            composer.p(false);
            composer.p(true);
            String name = movie.getName();
            // The title turns TvColors.ACCENT while the card has focus and uses
            // TvColors.TEXT_PRIMARY otherwise.
            long titleColor = ((Boolean) focused.getValue()).booleanValue() ? TvColors.ACCENT : TvColors.TEXT_PRIMARY;
            X0.k_2 w = X0.k_2.w;
            i0.o_2 titleModifier = x.a_2.t(empty, 0.0F, 10, 0.0F, 0.0F, 13).i(empty);
            modifierValue = empty;
            // dirtyMain >> 9 & 0x1c00 moves the titleSize slot (0x380000) to 0x1c00, and dirtyMain
            // >> 15 & 0x1c00 moves the titleMaxLines slot (0xe000000) to 0x1c00 in the second flag
            // word.
            l3.o_2.b(name, titleModifier, titleColor, titleSize, w, 0L, null, 0L, 2, false, titleMaxLines, 0, null, null,
                    composer, dirtyMain >> 9 & 0x1c00 | 0x30000, dirtyMain >> 15 & 0x1c00 | 0x30, 120784);
            String originName = movie.getOriginName();
            // Fall back to the release year when there is no original name
            if (k5.e_2.X(originName)) {
                // Only a positive year is used, as its decimal digits; a year of 0 or below leaves
                // originName empty, and the line is still drawn.
                int year = movie.getYear();
                Integer yearValue = year;
                if ((year > 0 ? 1 : 0) == 0) {
                    yearValue = null;
                }
                if (yearValue != null) {
                    originName = yearValue.toString();
                } else {
                    originName = null;
                }
                if (originName == null) {
                    originName = "";
                }
            }
            // The subtitle is limited to one line; dirtyMain >> 12 & 0x1c00 moves the subtitleSize
            // slot (0x1c00000) into place.
            l3.o_2.b(originName, null, TvColors.TEXT_SECONDARY, subtitleSize, null, 0L, null, 0L, 2, false, 1, 0, null,
                    null, composer, dirtyMain >> 12 & 0x1c00, 3120, 120818);
            composer.p(true);
        }
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new MovieCardUpdate(movie, onOpenMovie, modifierValue, widthValue, focusValue, tagValue,
                    titleSize, subtitleSize, titleMaxLines, upValue, downValue, leftValue, rightValue, focusedCallback,
                    changed, defaults);
        }
    }

    /**
     * Builds a list of TvMovieBadge values from the movie's lang, episodeCurrent and time,
     * remembers it until one of those three strings reports a change, and draws the badges in a
     * row spaced 4 apart.
     */
    public static final void MovieBadges(MovieDto movie, i0.o_2 modifier, R.F_2 composer, int changed) {
        d5.k_2.e(movie, "movie");
        composer.d0(1096939988);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(movie) : composer.h(movie)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.f(modifier) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.F()) {
            composer.W();
        } else {
            String lang = movie.getLang();
            String episodeCurrent = movie.getEpisodeCurrent();
            String time = movie.getTime();
            composer.b0(-47804540);
            // The list is keyed on these three strings, so a new MovieDto with equal text reuses
            // the stored badges.
            boolean invalid = composer.f(lang) | composer.f(episodeCurrent) | composer.f(time);
            Object remembered = composer.Q();
            if (invalid || remembered == R.j_2.a) {
                // Finds the first run of digits in the text from k5.e_2.i0; for an episode text
                // like "Ep 12/24" it is "12", and with no digits firstNumber stays null.
                String episode = k5.e_2.i0(movie.getEpisodeCurrent()).toString();
                Pattern pattern = Pattern.compile("\\d+");
                d5.k_2.d(pattern, "compile(...)");
                d5.k_2.e(episode, "input");
                Matcher matcher = pattern.matcher(episode);
                d5.k_2.d(matcher, "matcher(...)");
                f3.c0_2 match;
                if (!matcher.find(0)) {
                    match = null;
                } else {
                    match = new f3.c0_2(matcher, episode);
                }
                String firstNumber;
                if (match != null) {
                    firstNumber = ((Matcher) match.t).group();
                    d5.k_2.d(firstNumber, "group(...)");
                } else {
                    firstNumber = null;
                }
                // A single upcoming badge replaces all others when time equals the fixed status
                // text, or when k5.l_2.H(episode, "trailer") holds, or when the first number is
                // exactly "0", as in "Ep 0".
                if (!d5.k_2.a(movie.getTime(), "\u0110ang c\u1eadp nh\u1eadt") && !k5.l_2.H(episode, "trailer")
                        && !d5.k_2.a(firstNumber, "0")) {
                    // Locale.ROOT keeps lower-casing free of locale-specific rules, so the ASCII
                    // and accented marker checks behave the same on every device.
                    String language = movie.getLang().toLowerCase(Locale.ROOT);
                    d5.k_2.d(language, "toLowerCase(...)");
                    int voiceOver;
                    if (!k5.e_2.Q(language, "thuyet minh") && !k5.e_2.Q(language, "thuy\u1ebft minh")) {
                        voiceOver = 0;
                    } else {
                        voiceOver = 1;
                    }
                    int dubbed;
                    if (!k5.e_2.Q(language, "long tieng") && !k5.e_2.Q(language, "l\u1ed3ng ti\u1ebfng")) {
                        dubbed = 0;
                    } else {
                        dubbed = 1;
                    }
                    // Subtitled when stated, or when no audio track is mentioned
                    int subtitled = !k5.e_2.Q(language, "vietsub") && !k5.e_2.Q(language, "phu de")
                            && !k5.e_2.Q(language, "ph\u1ee5 \u0111\u1ec1") && (voiceOver != 0 || dubbed != 0) ? 0 : 1;
                    String episodeText = k5.e_2.i0(movie.getEpisodeCurrent()).toString();
                    Pattern numberPattern = Pattern.compile("\\d+");
                    d5.k_2.d(numberPattern, "compile(...)");
                    d5.k_2.e(episodeText, "input");
                    Matcher numberMatcher = numberPattern.matcher(episodeText);
                    d5.k_2.d(numberMatcher, "matcher(...)");
                    f3.c0_2 numberMatch;
                    if (!numberMatcher.find(0)) {
                        numberMatch = null;
                    } else {
                        numberMatch = new f3.c0_2(numberMatcher, episodeText);
                    }
                    String episodeNumber;
                    if (numberMatch != null) {
                        episodeNumber = ((Matcher) numberMatch.t).group();
                        d5.k_2.d(episodeNumber, "group(...)");
                    } else {
                        episodeNumber = null;
                    }
                    String suffix;
                    // The suffix is a space plus the number, unless the number is missing, blank
                    // or "0"; then " Full" is used when k5.l_2.H(episodeText, "full") holds, else
                    // nothing, so "Ep 12" gives " 12".
                    if (episodeNumber != null && !k5.e_2.X(episodeNumber) && !episodeNumber.equals("0")) {
                        suffix = " ".concat(episodeNumber);
                    } else if (k5.l_2.H(episodeText, "full")) {
                        suffix = " Full";
                    } else {
                        suffix = "";
                    }
                    S4.b_2 badges = android.support.v4.media.session.b_2.q();
                    // Badges are added in a fixed order, subtitled then voice-over then dubbed,
                    // each with its own prefix, color and the shared suffix.
                    if (subtitled != 0) {
                        badges.add(new TvMovieBadge(a3.a_2.w("PD.", suffix), p0.y_2.d(4284375152L)));
                    }
                    if (voiceOver != 0) {
                        badges.add(new TvMovieBadge(a3.a_2.w("TM.", suffix), p0.y_2.d(4281115485L)));
                    }
                    if (dubbed != 0) {
                        badges.add(new TvMovieBadge(a3.a_2.w("LT.", suffix), p0.y_2.d(4279658447L)));
                    }
                    remembered = android.support.v4.media.session.b_2.i(badges);
                } else {
                    // The upcoming case uses the three-argument constructor with background
                    // p0.s_2.c and text color TvColors.ON_LIGHT.
                    remembered = android.support.v4.media.session.b_2
                            .w(new TvMovieBadge(p0.s_2.c, TvColors.ON_LIGHT, "S\u1eafp chi\u1ebfu"));
                }
                composer.m0(remembered);
            }
            List badgeList = (List) remembered;
            composer.p(false);
            // An empty list stores an EpisodeUpdate with final argument 0 and returns before any
            // row node is opened, so no p(true) is owed.
            if (badgeList.isEmpty()) {
                R.q0_2 recomposeScope = composer.t();
                if (recomposeScope != null) {
                    recomposeScope.d = new EpisodeUpdate(movie, modifier, changed, 0);
                    return;
                }
                return;
            }
            float spacing = 4;
            x.S_2 rowMeasure = x.Q.a(x.f.g(spacing), i0.b_2.C, composer, 54);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            R.l0_2 locals = composer.l();
            i0.o_2 materialized = i0.a_2.c(composer, modifier);
            I0.h_2.a.getClass();
            I0.f constructor = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, I0.g_2.f_2, rowMeasure);
            R.p_2.E(composer, I0.g_2.e, locals);
            Integer keyValue = compositeKey;
            R.p_2.E(composer, I0.g_2.g, keyValue);
            R.p_2.A(composer, I0.g_2.h);
            R.p_2.E(composer, I0.g_2.d, materialized);
            composer.b0(-689497755);
            // Each badge is one line of size-10 text on a radius-4 box padded 8 and 4, its
            // background being the badge color passed through p0.s_2.b with factor 0.96.
            for (TvMovieBadge badge : (List<TvMovieBadge>) badgeList) {
                String text = badge.text;
                long textColor = badge.textColor;
                long fontSize = o4.b_2.u(10);
                X0.k_2 weight = X0.k_2.x;
                D.d_2 shape = D.e_2.a(spacing);
                l3.o_2.b(text, x.a_2.r(r.m_2.f(m0.f.a(i0.l_2.a, shape), p0.s_2.b(0.96F, badge.background), p0.y_2.b),
                        8, spacing), textColor, fontSize, weight, 0L, null, 0L, 0, false, 1, 0, null, null, composer,
                        199680, 3072, 122832);
            }
            composer.p(false);
            composer.p(true);
        }
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The final argument 1 marks the normal path apart from the empty-list exit.
            recomposeScope.d = new EpisodeUpdate(movie, modifier, changed, 1);
        }
    }

    /**
     * Lays out movies in a fixed number of columns with one focus requester per item, a shared
     * coroutine scope and a job holder, then passes everything to MovieRowLaunch, which supplies
     * the grid's items.
     */
    public static final void MovieGrid(List movies, c5.c_2 onOpenMovie, i0.o_2 modifier, int columns,
            n0.x_2 initialFocusRequester, int initialFocusIndex, x.N_2 contentPadding, f1.f cardWidth,
            float horizontalSpacing, float verticalSpacing, A.L_2 gridState, c5.a_2 onExitTop, c5.a_2 onExitStart,
            c5.c_2 onItemFocused, long titleSize, long subtitleSize, int titleMaxLines, boolean restoreFocus,
            R.F_2 composer, int changed, int changed1, int defaults) {
        d5.k_2.e(movies, "movies");
        d5.k_2.e(onOpenMovie, "onOpenMovie");
        composer.d0(927932798);
        int dirty;
        // The first ten parameters fill dirty and the remaining ones fill dirty1, because one int
        // holds at most ten three-bit slots after bit 0.
        if ((changed & 6) == 0) {
            dirty = (composer.h(movies) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onOpenMovie) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        i0.o_2 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(columns) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(initialFocusRequester) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.d(initialFocusIndex) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(contentPadding) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(cardWidth) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.c(horizontalSpacing) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.c(verticalSpacing) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.f(gridState) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int exitTopDefault = defaults & 0x800;
        if (exitTopDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onExitTop) ? 32 : 16;
        }
        int exitStartDefault = defaults & 0x1000;
        if (exitStartDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(onExitStart) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(onItemFocused) ? 2048 : 1024;
        }
        int titleSizeDefault = defaults & 0x4000;
        if (titleSizeDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.e(titleSize) ? 16384 : 8192;
        }
        int subtitleSizeDefault = defaults & 0x8000;
        if (subtitleSizeDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.e(subtitleSize) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x10000;
        if (maxLinesDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.d(titleMaxLines) ? 1048576 : 524288;
        }
        dirty1 |= 0x6c00000;
        int restoreDefault = defaults & 0x80000;
        if (restoreDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.g(restoreFocus) ? 536870912 : 268435456;
        }
        c5.a_2 exitTopValue;
        c5.a_2 exitStartValue;
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && composer.F()) {
            composer.W();
            exitTopValue = onExitTop;
            exitStartValue = onExitStart;
        } else {
            composer.Y();
            // When bit 0 of changed is set and composer.C() is false, defaults are not applied and
            // the passed values stay, even for slots marked as defaulted.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                exitStartValue = onExitStart;
                exitTopValue = onExitTop;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = i0.l_2.a;
                }
                exitTopValue = exitTopDefault != 0 ? null : onExitTop;
                if (exitStartDefault != 0) {
                    exitStartValue = null;
                } else {
                    exitStartValue = onExitStart;
                }
                if (titleSizeDefault != 0) {
                    titleSize = o4.b_2.u(14);
                }
                if (subtitleSizeDefault != 0) {
                    subtitleSize = o4.b_2.u(12);
                }
                if (maxLinesDefault != 0) {
                    titleMaxLines = 1;
                }
                // restoreFocus defaults to true, whereas the exit callbacks default to null.
                if (restoreDefault != 0) {
                    restoreFocus = true;
                }
            }
            composer.q();
            Object remembered = composer.Q();
            R.c_2 emptySlot = R.j_2.a;
            if (remembered == emptySlot) {
                // The coroutine scope is created on first use and kept, so every item focus move
                // launches in the same scope.
                remembered = R.p_2.o(composer);
                composer.m0(remembered);
            }
            m5.u coroutineScope = (m5.u) remembered;
            composer.b0(-725701679);
            Object jobHolder = composer.Q();
            if (jobHolder == emptySlot) {
                // The job holder starts at null and is handed to MovieRowLaunch; focusGridItem
                // reads and replaces its value, so only the latest launched job is kept there.
                jobHolder = R.p_2.x(null);
                composer.m0(jobHolder);
            }
            R.Y_2 focusJob = (R.Y_2) jobHolder;
            composer.p(false);
            composer.b0(-725699230);
            // The requester list depends on the movies, the initial requester slot (16384) and the
            // initial index slot (131072), and it is rebuilt when any of them reports a change.
            boolean requestersInvalid = composer.f(movies) | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072;
            Object requestersSlot = composer.Q();
            if (requestersInvalid || requestersSlot == emptySlot) {
                // One focus requester per movie; the caller's one is used at the initial index
                int lastIndex = movies.size() - 1;
                // The upper bound is size - 1, or 0 for an empty list, so an empty list still
                // gives a valid call; the loop then adds nothing and the list stays empty.
                int focusIndex = D5.e_2.s(initialFocusIndex, 0, lastIndex < 0 ? 0 : lastIndex);
                int size = movies.size();
                // A rebuild makes fresh n0.x_2 instances for every index except the initial one,
                // so requesters from the previous list are not carried over.
                ArrayList requesters = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    n0.x_2 requester;
                    if (index == focusIndex && initialFocusRequester != null) {
                        requester = initialFocusRequester;
                    } else {
                        requester = new n0.x_2();
                    }
                    requesters.add(requester);
                }
                composer.m0(requesters);
                requestersSlot = requesters;
            }
            List focusRequesters = (List) requestersSlot;
            composer.p(false);
            // columns goes straight into A.b_2 and is also given to MovieRowLaunch, which needs
            // the same count for focus moves between rows.
            A.b_2 gridCells = new A.b_2(columns);
            i0.o_2 gridModifier = modifierValue.i(x.a_2.d);
            x.d_2 horizontalArrangement = x.f.g(horizontalSpacing);
            x.d_2 verticalArrangement = x.f.g(verticalSpacing);
            composer.b0(-725663887);
            // MovieRowLaunch captures fifteen values, so nearly every parameter slot, the
            // requester list and the coroutine scope take part in deciding whether it is rebuilt.
            boolean contentInvalid = (dirty1 & 0x1c00) == 2048 | composer.h(movies) | (dirty & 0x70) == 32
                    | (dirty & 0x1c00000) == 8388608 | composer.h(focusRequesters) | (dirty1 & 0xe000) == 16384
                    | (dirty1 & 0x70000) == 131072 | (0x380000 & dirty1) == 1048576 | (dirty1 & 0x1c00000) == 8388608
                    | (dirty & 0x1c00) == 2048 | composer.h(coroutineScope)
                    | ((dirty1 & 0xe ^ 6) > 4 && composer.f(gridState) || (dirty1 & 6) == 4)
                    | (0xe000000 & dirty1) == 67108864 | (dirty1 & 0x70) == 32 | (0x70000000 & dirty1) == 536870912
                    | (dirty1 & 0x380) == 256;
            Object contentSlot = composer.Q();
            if (contentInvalid || contentSlot == emptySlot) {
                MovieRowLaunch content = new MovieRowLaunch(movies, onItemFocused, onOpenMovie, cardWidth,
                        focusRequesters, titleSize, subtitleSize, titleMaxLines, columns, coroutineScope, gridState,
                        exitTopValue, restoreFocus, exitStartValue, focusJob);
                composer.m0(content);
                contentSlot = content;
            }
            c5.c_2 gridContent = (c5.c_2) contentSlot;
            composer.p(false);
            // dirty1 << 6 & 0x380 moves the gridState slot into bits 7 to 9 and dirty >> 9 &
            // 0x1c00 moves the contentPadding slot (0x380000) into bits 10 to 12, matching their
            // third and fourth places in this call.
            D5.e_2.b(gridCells, gridModifier, gridState, contentPadding, verticalArrangement, horizontalArrangement, null,
                    false, null, gridContent, composer, dirty1 << 6 & 0x380 | dirty >> 9 & 0x1c00);
        }
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new MovieRowUpdate(movies, onOpenMovie, modifierValue, columns, initialFocusRequester,
                    initialFocusIndex, contentPadding, cardWidth, horizontalSpacing, verticalSpacing, gridState,
                    exitTopValue, exitStartValue, onItemFocused, titleSize, subtitleSize, titleMaxLines, restoreFocus,
                    changed, changed1, defaults);
        }
    }

    public static final void focusGridItem(int index, int columns, A.L_2 gridState, R.Y_2 jobHolder, List movies,
            List focusRequesters, m5.u coroutineScope) {
        // An index outside 0 to size - 1 does nothing at all, not even touching the pending job;
        // with ten movies, index 10 is ignored.
        if (index >= 0 && index < movies.size()) {
            // Cancel a pending focus move before starting a new one
            m5.Y_2 previous = (m5.Y_2) jobHolder.getValue();
            if (previous != null) {
                previous.d(null);
            }
            // The new job gets the grid state, the target index, the column count and the
            // requester list, and its handle replaces the previous one in the holder.
            jobHolder.setValue(m5.w_2.s(coroutineScope, null,
                    new ServerSwitchJob(gridState, index, columns, focusRequesters, null), 3));
        }
    }

    /**
     * A full-width row with a compact back button, a gap of 28, and a column holding a one-line
     * title in size 34 and an optional one-line subtitle in size 14.
     */
    public static final void ScreenHeader(String title, String subtitle, c5.a_2 onBack, i0.o_2 modifier,
            R.F_2 composer, int changed, int defaults) {
        d5.k_2.e(title, "title");
        d5.k_2.e(onBack, "onBack");
        composer.d0(-133641374);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onBack) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        i0.o_2 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the middle bit of the four slots; 1170 is 0x492.
        if ((dirty & 0x493) == 1170 && composer.F()) {
            composer.W();
        } else {
            i0.l_2 empty = i0.l_2.a;
            if (modifierDefault != 0) {
                modifierValue = empty;
            }
            i0.o_2 rowModifier = x.a_2.h(modifierValue, 1.0F);
            i0.f verticalAlignment = i0.b_2.C;
            x.S_2 rowMeasure = x.Q.a(x.f.a, verticalAlignment, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            R.l0_2 locals = composer.l();
            i0.o_2 materialized = i0.a_2.c(composer, rowModifier);
            I0.h_2.a.getClass();
            I0.f constructor = I0.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            I0.e_2 setMeasure = I0.g_2.f_2;
            R.p_2.E(composer, setMeasure, rowMeasure);
            I0.e_2 setLocals = I0.g_2.e;
            R.p_2.E(composer, setLocals, locals);
            Integer keyValue = compositeKey;
            I0.e_2 setKey = I0.g_2.g;
            R.p_2.E(composer, setKey, keyValue);
            I0.d_2 setKeyHash = I0.g_2.h;
            R.p_2.A(composer, setKeyHash);
            I0.e_2 setModifier = I0.g_2.d;
            R.p_2.E(composer, setModifier, materialized);
            // Defaults 40 is 8 plus 32, so TvButton replaces the null modifier with its empty one
            // and the false enabled with true, while compact stays true; the flags pass the onBack
            // slot straight through, since it sits at 0x380 in both methods.
            TvButton("Quay l\u1ea1i", com.google.android.gms.internal.measurement.I1_2.n(), onBack, null, true, false,
                    composer, dirty & 0x380 | 0x6006, 40);
            x.a_2.d(composer, x.a_2.A(empty, 28));
            x.r_2 columnMeasure = x.p_2.a(x.f.b, i0.b_2.D, composer, 0);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            R.l0_2 columnLocals = composer.l();
            i0.o_2 columnModifier = i0.a_2.c(composer, empty);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            R.p_2.E(composer, setMeasure, columnMeasure);
            R.p_2.E(composer, setLocals, columnLocals);
            o.d_2.o(columnKey, composer, setKey, composer, setKeyHash);
            R.p_2.E(composer, setModifier, columnModifier);
            // Only the title slot is forwarded; the title is cut to one line.
            l3.o_2.b(title, null, TvColors.TEXT_PRIMARY, o4.b_2.u(34), X0.k_2.x, 0L, null, 0L, 2, false, 1, 0, null,
                    null, composer, dirty & 0xe | 0x30c00, 3120, 120786);
            composer.b0(2042992715);
            if (subtitle != null && !k5.e_2.X(subtitle)) {
                long subtitleColor = TvColors.TEXT_SECONDARY;
                long subtitleSize = o4.b_2.u(14);
                // Shifting dirty right by 3 moves the subtitle slot into the text call's
                // first-argument slot; the subtitle is drawn only when non-null and not matched by
                // k5.e_2.X.
                l3.o_2.b(subtitle, x.a_2.t(empty, 0.0F, 4, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, 0L,
                        null, 0L, 2, false, 1, 0, null, null, composer, 0xe & dirty >> 3 | 0xc30, 3120, 120816);
            }
            // Closes the subtitle group, then the column node, then the row node.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        R.q0_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenHeaderUpdate(title, subtitle, onBack, modifierValue, changed, defaults);
        }
    }

    /**
     * Turns milliseconds into clock text: "m:ss"-style with two-digit minutes under an hour, hours
     * added in front from an hour up, with no upper cap.
     */
    public static final String formatDuration(long millis) {
        // Division truncates toward zero, so -500 becomes 0 and -1500 becomes -1, which the clamp
        // below raises to 0.
        long seconds = millis / 1000L;
        if (seconds < 0L) {
            seconds = 0L;
        }
        // For 3,725,000 ms: 3725 s gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 3725 % 60 = 5
        // seconds, printed as "1:02:05".
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        if (hours > 0L) {
            return String.format("%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)}, 3));
        }
        // For 65,999 ms: 65 s gives "01:05"; the leftover 999 ms are dropped, not rounded.
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(secs)}, 2));
    }

    /**
     * True only when A0.d_2.c returns 2 and the key code, passed through A0.d_2.a, matches
     * A0.a_2.e; any other event gives false.
     */
    public static final boolean isDpadDownPress(KeyEvent keyEvent) {
        d5.k_2.e(keyEvent, "$this$isDpadDownPress");
        if (A0.d_2.c(keyEvent) == 2) {
            long key = A0.d_2.a(keyEvent.getKeyCode());
            int i = A0.a_2.O;
            if (A0.a_2.a(key, A0.a_2.e)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isDpadDownPress with A0.a_2.f as the key to match.
     */
    public static final boolean isDpadLeftPress(KeyEvent keyEvent) {
        d5.k_2.e(keyEvent, "$this$isDpadLeftPress");
        if (A0.d_2.c(keyEvent) == 2) {
            long key = A0.d_2.a(keyEvent.getKeyCode());
            int i = A0.a_2.O;
            if (A0.a_2.a(key, A0.a_2.f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isDpadDownPress with A0.a_2.g as the key to match.
     */
    public static final boolean isDpadRightPress(KeyEvent keyEvent) {
        d5.k_2.e(keyEvent, "$this$isDpadRightPress");
        if (A0.d_2.c(keyEvent) == 2) {
            long key = A0.d_2.a(keyEvent.getKeyCode());
            int i = A0.a_2.O;
            if (A0.a_2.a(key, A0.a_2.g)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isDpadDownPress with A0.a_2.d as the key to match.
     */
    public static final boolean isDpadUpPress(KeyEvent keyEvent) {
        d5.k_2.e(keyEvent, "$this$isDpadUpPress");
        if (A0.d_2.c(keyEvent) == 2) {
            long key = A0.d_2.a(keyEvent.getKeyCode());
            int i = A0.a_2.O;
            if (A0.a_2.a(key, A0.a_2.d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts either of two keys, A0.a_2.h or A0.a_2.r, under the same A0.d_2.c check.
     */
    public static final boolean isPrimarySelectPress(KeyEvent keyEvent) {
        d5.k_2.e(keyEvent, "$this$isPrimarySelectPress");
        if (A0.d_2.c(keyEvent) == 2) {
            long key = A0.d_2.a(keyEvent.getKeyCode());
            int i = A0.a_2.O;
            if (A0.a_2.a(key, A0.a_2.h) || A0.a_2.a(A0.d_2.a(keyEvent.getKeyCode()), A0.a_2.r)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds "position / total" text from the item's seconds, or the position alone when no
     * positive total is known.
     */
    public static final String formatProgress(WatchHistoryItemDto watchHistoryItemDto) {
        // Seconds are scaled to milliseconds and truncated by the cast; a NaN becomes 0 and a
        // value too large becomes Long.MAX_VALUE, as Java's double-to-long rules give.
        long resume = (long) (watchHistoryItemDto.getCurrentTime() * 1000.0);
        if (resume < 0L) {
            resume = 0L;
        }
        long total = (long) (watchHistoryItemDto.getDuration() * 1000.0);
        if (total < 0L) {
            total = 0L;
        }
        // With currentTime 90.5 and duration 3600 the result is "01:30 / 1:00:00"; a duration of 0
        // or below shows only "01:30".
        if (total > 0L) {
            return formatDuration(resume) + " / " + formatDuration(total);
        }
        return formatDuration(resume);
    }
}

/*
 * Emits one of three pieces of UI for a movie screen from d(), chosen by kind: the episode
 * section, a row of rating and chip items, or a focusable skip button. The three-argument
 * constructor always produces kind 1 from two Float ratings and a chip list. The four-argument
 * constructor takes any kind and reuses primary, items and secondary under different types per
 * branch. d() reads obj as a scope, obj2 as the composer and obj3 as a change mask.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import java.util.Arrays;
import java.util.List;

public final class MovieComposableHost implements c5.f {

    /**
     * 0 selects the episode section, 1 the ratings row, and any other value the skip button.
     */
    public final int kind;

    public final java.lang.Object primary;
    public final java.lang.Object secondary;

    public final java.lang.Object items;

    public MovieComposableHost(java.lang.Float primary, java.lang.Float secondary, List items) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.items = items;
    }

    public MovieComposableHost(java.lang.Object primary, java.lang.Object items, Q4.c_2 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.items = items;
        this.secondary = secondary;
    }

    @Override
    public final java.lang.Object d(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        Q4.o_2 unit = Q4.o_2.a;
        java.lang.Object primary = this.primary;
        java.lang.Object items = this.items;
        java.lang.Object secondary = this.secondary;
        switch (kind) {
            case 0:
            {
                z.b_2 itemScope = (z.b_2) obj;
                R.F_2 composer = (R.F_2) obj2;
                int changed = ((java.lang.Number) obj3).intValue();
                d5.k_2.e(itemScope, "$this$item");
                // The body is skipped, with composer.W() run instead, only when changed & 17
                // equals 16 and composer.F() is true. For example, changed 16 can skip, but 17 or
                // 0 always emits.
                if ((changed & 17) != 16 || !composer.F()) {
                    MovieDetailKt.EpisodeSection((MovieDto) primary, (List) items, (c5.f) secondary, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 1:
            {
                x.E_2 rowScope = (x.E_2) obj;
                R.F_2 composer = (R.F_2) obj2;
                int changed = ((java.lang.Number) obj3).intValue();
                java.lang.Float secondaryRating = (java.lang.Float) secondary;
                java.lang.Float primaryRating = (java.lang.Float) primary;
                d5.k_2.e(rowScope, "$this$FlowRow");
                if ((changed & 17) != 16 || !composer.F()) {
                    // primaryRating wins when both ratings exist. Either one is formatted with one
                    // decimal, so 7.46 becomes "7.5", using the default locale's decimal
                    // separator.
                    if (primaryRating != null) {
                        composer.b0(1487359043);
                        MovieDetailKt.ImdbRatingItem(java.lang.String.format("%.1f", Arrays.copyOf(new java.lang.Object[]{primaryRating}, 1)), composer, 0);
                        composer.p(false);
                    } else if (secondaryRating != null) {
                        composer.b0(1487361475);
                        MovieDetailKt.TmdbRatingItem(java.lang.String.format("%.1f", Arrays.copyOf(new java.lang.Object[]{secondaryRating}, 1)), composer, 0);
                        composer.p(false);
                    } else {
                        // Even with no rating, this branch still calls b0 with its own key and
                        // then p(false), like the other two branches.
                        composer.b0(-1136384247);
                        composer.p(false);
                    }
                    // Each ChipItem adds one SelectableChip after the rating, in list order; an
                    // empty list adds none.
                    for (ChipItem chip : (List<ChipItem>) items) {
                        MovieDetailKt.SelectableChip(chip.label, chip.selected, composer, 0);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            default:
            {
                // Unlike the other branches, there is no skip check here: the mask in obj3 is read
                // and discarded, and the whole body runs on each call.
                o.n_2 visibilityScope = (o.n_2) obj;
                R.F_2 composer = (R.F_2) obj2;
                ((java.lang.Number) obj3).intValue();
                c5.e_2 onFocusChange = (c5.e_2) secondary;
                c5.a_2 onSkip = (c5.a_2) items;
                d5.k_2.e(visibilityScope, "$this$AnimatedVisibility");
                composer.b0(319616616);
                // focusedState is created once, starting at false, and reused from composer.Q()
                // afterwards, because only the empty marker R.j_2.a triggers a new one.
                java.lang.Object focusedSlot = composer.Q();
                R.c_2 empty = R.j_2.a;
                if (focusedSlot == empty) {
                    focusedSlot = R.p_2.x(Boolean.FALSE);
                    composer.m0(focusedSlot);
                }
                R.Y_2 focusedState = (R.Y_2) focusedSlot;
                composer.p(false);
                n0.x_2 focusRequester = (n0.x_2) primary;
                i0.l_2 modifierBase = i0.l_2.a;
                // Each modifier call wraps the previous result, so the chain order is focus
                // requester, shape and background, border, key handler, focus callback, r.m_2.m,
                // click, then x.a_2.r with 18 and 12.
                i0.o_2 focusModifier = n0.d_2.k(modifierBase, focusRequester);
                float cornerRadius = 999;
                // Background and border brighten while the button has focus
                i0.o_2 background = r.m_2.f(m0.f.a(focusModifier, D.e_2.a(cornerRadius)),
                        ((java.lang.Boolean) focusedState.getValue()).booleanValue() ? p0.s_2.c : p0.s_2.b(0.92F, p0.s_2.c), p0.y_2.b);
                r.t_2 border = r.m_2.a(2,
                        ((java.lang.Boolean) focusedState.getValue()).booleanValue() ? K3.a_2.d : p0.s_2.b(0.36F, p0.s_2.c));
                D.d_2 shape = D.e_2.a(cornerRadius);
                i0.o_2 bordered = r.m_2.h(background, border.a, border.b, shape);
                composer.b0(319632574);
                // The key handler is rebuilt only when composer.f(onSkip) reports true or the slot
                // is empty; otherwise the stored instance is reused.
                boolean keyInputsChanged = composer.f(onSkip);
                java.lang.Object keySlot = composer.Q();
                if (keyInputsChanged || keySlot == empty) {
                    keySlot = new ActionLambda(onSkip, 18);
                    composer.m0(keySlot);
                }
                i0.o_2 withKeys = a3.a_2.q(composer, false, bordered, (c5.c_2) keySlot, 319640459);
                // The focus callback captures the remembered focusedState, so it is keyed only on
                // onFocusChange. The click action below follows the same rule, keyed on onSkip.
                boolean focusInputsChanged = composer.f(onFocusChange);
                java.lang.Object focusSlot = composer.Q();
                if (focusInputsChanged || focusSlot == empty) {
                    focusSlot = new SelectionCallback(onFocusChange, focusedState, 2);
                    composer.m0(focusSlot);
                }
                c5.c_2 focusCallback = (c5.c_2) focusSlot;
                composer.p(false);
                i0.o_2 focusable = r.m_2.m(3, n0.d_2.t(withKeys, focusCallback), false);
                composer.b0(319646419);
                boolean clickInputsChanged = composer.f(onSkip);
                java.lang.Object clickSlot = composer.Q();
                if (clickInputsChanged || clickSlot == empty) {
                    clickSlot = new FocusCallback(onSkip, 16);
                    composer.m0(clickSlot);
                }
                c5.a_2 clickAction = (c5.a_2) clickSlot;
                composer.p(false);
                i0.o_2 rowModifier = x.a_2.r(r.m_2.j(15, clickAction, focusable, null, false), 18, 12);
                x.S_2 rowPolicy = x.Q.a(x.f.g(10), i0.b_2.C, composer, 54);
                long compositeKey = composer.T;
                // Folds the 64-bit key into an int by XORing its high and low halves. For
                // 0x0000000100000002 the result is 1 ^ 2 = 3.
                int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
                R.l0_2 locals = composer.l();
                i0.o_2 materialized = i0.a_2.c(composer, rowModifier);
                I0.h_2.a.getClass();
                I0.f nodeFactory = I0.g_2.b;
                composer.f0();
                // composer.S picks between creating the node with nodeFactory and calling p0().
                // The E calls after it then set the row policy, locals, key hash and modifier in
                // that order.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                R.p_2.E(composer, I0.g_2.f_2, rowPolicy);
                R.p_2.E(composer, I0.g_2.e, locals);
                java.lang.Integer boxedKeyHash = keyHash;
                R.p_2.E(composer, I0.g_2.g, boxedKeyHash);
                R.p_2.A(composer, I0.g_2.h);
                R.p_2.E(composer, I0.g_2.d, materialized);
                long contentColor = K3.a_2.a;
                // The text and the icon share contentColor and the same label string, which the
                // icon receives as its second argument.
                l3.o_2.b("Bỏ intro", null, contentColor, o4.b_2.u(15), X0.k_2.x, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 200070, 0, 131026);
                l3.h_2.b(V3.a_2.r(), "Bỏ intro", x.a_2.v(modifierBase, 20), contentColor, composer, 3504, 0);
                composer.p(true);
                return unit;
            }
        }
    }
}

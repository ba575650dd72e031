/*
 * Draws the surroundings of a passed-in inner text field. Variant 0, built by the (query, hint)
 * constructor, shows the stored hint only when k5.e_2.X returns true for query, then the inner
 * field. Variant 1, built by the (focusState, query) constructor, lays out a rounded, bordered row
 * with a search icon and a box holding a fixed hint and the inner field. Its colours and border
 * width follow the Boolean held in focusState. In both variants the inner field is invoked last,
 * after the hint.
 */
package app.player;

import app.theme.AppColors;

public final class SearchBarContent implements c5.f {
    // 0 draws a plain hint field, any other value the framed search row.
    public final int variant;
    // The hint text for variant 0, the focus state for the other variant.
    public final Object hintOrFocusState;
    public final String query;

    public SearchBarContent(R.Y_2 focusState, String query) {
        variant = 1;
        this.hintOrFocusState = focusState;
        this.query = query;
    }

    @Override
    public final Object d(Object fieldArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    c5.e_2 innerTextField = (c5.e_2) fieldArg;
                    R.F_2 composer = (R.F_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    d5.k_2.e(innerTextField, "innerTextField");
                    // dirty takes 4 or 2 from the check on innerTextField only when changed has
                    // neither bit 1 nor bit 2 set. For example, changed 0 and a true check give 4;
                    // since 4 & 0x13 is 0, not 18, the content is drawn and F is never called.
                    int dirty = (changed & 6) == 0 ? changed | (composer.h(innerTextField) ? 4 : 2) : changed;
                    if ((dirty & 0x13) == 18 && composer.F()) {
                        composer.W();
                    } else {
                        composer.b0(984109106);
                        if (k5.e_2.X(query)) {
                            // The hint is the Object field cast to String, which holds only for
                            // objects built by the two-String constructor.
                            l3.o_2.b((String) this.hintOrFocusState, null, p0.s_2.b(0.62F, AppColors.textSecondary),
                                    o4.b_2.u(18), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3456, 3072,
                                    122866);
                        }
                        composer.p(false);
                        // Only dirty & 0xe is forwarded to the inner field, so a dirty of 20
                        // passes 4.
                        innerTextField.invoke(composer, dirty & 0xe);
                    }
                    return Q4.o_2.a;
                }
            default:
                {
                    c5.e_2 innerTextField = (c5.e_2) fieldArg;
                    R.F_2 composer = (R.F_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    R.M0_2 focusState = (R.Y_2) this.hintOrFocusState;
                    d5.k_2.e(innerTextField, "innerTextField");
                    int dirty = (changed & 6) == 0 ? changed | (composer.h(innerTextField) ? 4 : 2) : changed;
                    if ((dirty & 0x13) == 18 && composer.F()) {
                        composer.W();
                    } else {
                        i0.l_2 modifier = i0.l_2.a;
                        i0.o_2 fullWidth = x.a_2.h(modifier, 1.0F);
                        // focusState is read separately for the background, the border width, the
                        // border colour and the icon tint. Focused gives focusedSurface, a width-3
                        // border in p0.s_2.c and a p0.s_2.c tint. Unfocused gives surface, a
                        // width-1 border in p0.s_2.b(0.1F, p0.s_2.c) and a textSecondary tint.
                        long background = ((Boolean) focusState.getValue()).booleanValue() ? AppColors.focusedSurface
                                : AppColors.surface;
                        float cornerRadius = 12;
                        i0.o_2 withBackground = r.m_2.f(fullWidth, background, D.e_2.a(cornerRadius));
                        r.t_2 border = r.m_2.a(((Boolean) focusState.getValue()).booleanValue() ? (float) 3 : 1,
                                ((Boolean) focusState.getValue()).booleanValue() ? p0.s_2.c
                                        : p0.s_2.b(0.1F, p0.s_2.c));
                        D.d_2 shape = D.e_2.a(cornerRadius);
                        i0.o_2 rowModifier = x.a_2.r(r.m_2.h(withBackground, border.a, border.b, shape), 22, 16);
                        i0.f verticalAlignment = i0.b_2.C;
                        x.S_2 rowPolicy = x.Q.a(x.f.a, verticalAlignment, composer, 48);
                        long rowHash = composer.T;
                        // The 64-bit composer.T is folded into an int by XOR-ing its high and low
                        // halves; for example, 0x0000000100000002 gives 3.
                        int rowKey = (int) (rowHash ^ rowHash >>> 32);
                        R.l0_2 rowLocals = composer.l();
                        i0.o_2 rowMaterialized = i0.a_2.c(composer, rowModifier);
                        I0.h_2.a.getClass();
                        I0.f nodeFactory = I0.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        I0.e_2 setPolicy = I0.g_2.f_2;
                        // The row node receives its policy, locals, key and modifier in this
                        // order, with applyKey run between key and modifier. The box below repeats
                        // the same sequence with its own values and reuses the same setter
                        // objects.
                        R.p_2.E(composer, setPolicy, rowPolicy);
                        I0.e_2 setLocals = I0.g_2.e;
                        R.p_2.E(composer, setLocals, rowLocals);
                        Integer boxedRowKey = rowKey;
                        I0.e_2 setKey = I0.g_2.g;
                        R.p_2.E(composer, setKey, boxedRowKey);
                        I0.d_2 applyKey = I0.g_2.h;
                        R.p_2.A(composer, applyKey);
                        I0.e_2 setModifier = I0.g_2.d;
                        R.p_2.E(composer, setModifier, rowMaterialized);
                        v0.f searchIcon = V3.a_2.u();
                        long iconTint = ((Boolean) focusState.getValue()).booleanValue() ? p0.s_2.c
                                : AppColors.textSecondary;
                        l3.h_2.b(searchIcon, "Tìm kiếm", x.a_2.v(modifier, 26), iconTint, composer, 432, 0);
                        if (!(1.0F > 0.0)) {
                            y.a_2.a("invalid weight; must be greater than zero");
                        }
                        i0.o_2 boxModifier = x.a_2.t(new x.J_2(1.0F, true), 14, 0.0F, 0.0F, 0.0F, 14);
                        G0.P_2 boxPolicy = x.l_2.d(i0.b_2.s, false);
                        long boxHash = composer.T;
                        int boxKey = (int) (boxHash ^ boxHash >>> 32);
                        R.l0_2 boxLocals = composer.l();
                        i0.o_2 boxMaterialized = i0.a_2.c(composer, boxModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        R.p_2.E(composer, setPolicy, boxPolicy);
                        R.p_2.E(composer, setLocals, boxLocals);
                        R.p_2.E(composer, setKey, boxKey);
                        R.p_2.A(composer, applyKey);
                        R.p_2.E(composer, setModifier, boxMaterialized);
                        composer.b0(1432121488);
                        // This hint is a fixed string rather than the stored field. It is shown
                        // under the same k5.e_2.X test on query as in variant 0.
                        if (k5.e_2.X(query)) {
                            l3.o_2.b("Nhập tên phim...", null, AppColors.textSecondary, o4.b_2.u(21), null, 0L, null,
                                    0L, 2, false, 1, 0, null, null, composer, 3078, 3120, 120818);
                        }
                        composer.p(false);
                        innerTextField.invoke(composer, dirty & 0xe);
                        // Each of the two f0 blocks opened above, row then box, is matched by one
                        // p(true) here, the box first.
                        composer.p(true);
                        composer.p(true);
                    }
                    return Q4.o_2.a;
                }
        }
    }

    public SearchBarContent(String query, String hint) {
        variant = 0;
        this.query = query;
        this.hintOrFocusState = hint;
    }
}

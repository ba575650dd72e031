/*
 * Draws the playback settings panel inside the scope checked as "$this$AnimatedVisibility". It
 * builds a column with a rounded, bordered background, a title, and a row of speed options from
 * PlayerSettingsKt.SPEED_OPTIONS. Only when this.speeds has more than one entry does it add a
 * second title and a row with one option per QualityOption in that list. Each option goes through
 * PlayerSettingsKt.SettingsOption with a label, a selected flag, a test tag, and focus, key and
 * click callbacks cached in the composer. Groups and nodes must nest strictly, so every b0 pairs
 * with p(false) and every f0 with p(true).
 */
package app.player;

import java.util.Iterator;
import java.util.List;

public final class SpeedAndQualityPanel implements c5.f {
    /**
     * Holds the QualityOption items iterated for the quality row; the speed row reads
     * SPEED_OPTIONS instead.
     */
    public final List speeds;
    public final float currentSpeed;
    public final c5.e_2 onSpeedChange;
    public final n0.x_2 onQualityChange;
    public final n0.x_2 onQualityAll;
    public final n0.x_2 qualities;
    public final c5.c_2 onQuality;
    public final String selectedQuality;
    public final c5.c_2 onQualityPick;

    public SpeedAndQualityPanel(List list, float currentSpeed, c5.e_2 onSpeedChange, n0.x_2 onQualityChange, n0.x_2 onQualityAll, n0.x_2 qualities, c5.c_2 onQuality, String selectedQuality, c5.c_2 onQualityPick) {
        this.speeds = list;
        this.currentSpeed = currentSpeed;
        this.onSpeedChange = onSpeedChange;
        this.onQualityChange = onQualityChange;
        this.onQualityAll = onQualityAll;
        this.qualities = qualities;
        this.onQuality = onQuality;
        this.selectedQuality = selectedQuality;
        this.onQualityPick = onQualityPick;
    }

    @Override
    public final Object d(Object scope, Object composer, Object changedArg) {
        o.n_2 visibilityScope = (o.n_2) scope;
        R.F_2 composer2 = (R.F_2) composer;
        ((Number) changedArg).intValue();
        i0.f centerVertically = i0.b_2.C;
        d5.k_2.e(visibilityScope, "$this$AnimatedVisibility");
        // The same radius 12 builds the shape for the background and a second, equal shape for the
        // border, so the two outlines match.
        float cornerRadius = 12;
        D.d_2 shape = D.e_2.a(cornerRadius);
        i0.l_2 modifier = i0.l_2.a;
        i0.o_2 background = r.m_2.f(m0.f.a(modifier, shape), p0.s_2.b(0.74F, p0.s_2.b), p0.y_2.b);
        r.t_2 border = r.m_2.a(1, p0.s_2.b(0.16F, p0.s_2.c));
        D.d_2 borderShape = D.e_2.a(cornerRadius);
        i0.o_2 panelModifier = x.a_2.q(r.m_2.h(background, border.a, border.b, borderShape), 14);
        i0.e_2 start = i0.b_2.F;
        x.r_2 columnPolicy = x.p_2.a(x.f.g(10), start, composer2, 54);
        long compositeKey = composer2.T;
        // Folds the 64-bit composer2.T into an int by XORing its high and low halves; for example,
        // T = 0x100000002 gives 1 ^ 2 = 3.
        int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
        R.l0_2 locals = composer2.l();
        i0.o_2 materialized = i0.a_2.c(composer2, panelModifier);
        I0.h_2.a.getClass();
        I0.f constructor = I0.g_2.b;
        // f0 opens the column node, which the final p(true) closes; composer2.S then chooses
        // between k(constructor) and p0() before the setters run.
        composer2.f0();
        if (composer2.S) {
            composer2.k(constructor);
        } else {
            composer2.p0();
        }
        I0.e_2 setMeasurePolicy = I0.g_2.f_2;
        // The setters run in a fixed order (measure policy, locals, key hash, then h, then the
        // modifier), and the same sequence repeats for each row below.
        R.p_2.E(composer2, setMeasurePolicy, columnPolicy);
        I0.e_2 setLocals = I0.g_2.e;
        R.p_2.E(composer2, setLocals, locals);
        Integer keyHashValue = keyHash;
        I0.e_2 setKeyHash = I0.g_2.g;
        R.p_2.E(composer2, setKeyHash, keyHashValue);
        I0.d_2 applyKeyHash = I0.g_2.h;
        R.p_2.A(composer2, applyKeyHash);
        I0.e_2 setModifier = I0.g_2.d;
        R.p_2.E(composer2, setModifier, materialized);
        // The title is emitted first, so it sits above the speed row in the column.
        l3.o_2.b("T\u1ed1c \u0111\u1ed9 ph\u00e1t", null, K3.a_2.e, o4.b_2.u(13), X0.k_2.x, 0L, null, 0L, 0, false, 0,
                0, null, null, composer2, 200070, 0, 131026);
        float spacing = 8;
        x.S_2 rowPolicy = x.Q.a(x.f.g(spacing), centerVertically, composer2, 54);
        long compositeKey2 = composer2.T;
        int keyHash2 = (int) (compositeKey2 ^ compositeKey2 >>> 32);
        R.l0_2 locals2 = composer2.l();
        i0.o_2 materialized2 = i0.a_2.c(composer2, modifier);
        composer2.f0();
        if (composer2.S) {
            composer2.k(constructor);
        } else {
            composer2.p0();
        }
        R.p_2.E(composer2, setMeasurePolicy, rowPolicy);
        R.p_2.E(composer2, setLocals, locals2);
        R.p_2.E(composer2, setKeyHash, keyHash2);
        R.p_2.A(composer2, applyKeyHash);
        R.p_2.E(composer2, setModifier, materialized2);
        // This group wraps the whole speed loop and is closed by the first p(false) after the
        // loop.
        composer2.b0(292803512);
        Iterator iterator = PlayerSettingsKt.SPEED_OPTIONS.iterator();
        int index = 0;
        List speeds;
        c5.e_2 onSpeedChange;
        n0.x_2 qualities;
        n0.x_2 onQualityChange;
        R.c_2 empty;
        // The fields are copied into locals on every pass before the hasNext break, so speeds,
        // onSpeedChange, onQualityChange and qualities are already set when the quality section
        // reads them.
        while (true) {
            boolean hasNext = iterator.hasNext();
            empty = R.j_2.a;
            speeds = this.speeds;
            onSpeedChange = this.onSpeedChange;
            onQualityChange = this.onQualityChange;
            qualities = this.qualities;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Guards against a counter that has wrapped negative; the path ends in a throw, so no
            // option is drawn with a negative index.
            if (index < 0) {
                R4.n_2.M();
                throw null;
            }
            float floatValue = ((Number) next).floatValue();
            // Known speeds get fixed labels, and any other value falls back to float text: 1.75
            // gives "1.75x" and 3.0 gives "3.0x".
            String label = floatValue == 0.75F ? "0.75x"
                    : floatValue == 1.0F ? "1x"
                    : floatValue == 1.25F ? "1.25x"
                    : floatValue == 1.5F ? "1.5x" : floatValue == 2.0F ? "2x" : floatValue + "x";
            // Uses exact float equality, so a currentSpeed of 1.0 selects "1x" while a computed
            // 0.9999 selects no option.
            boolean selected = floatValue == currentSpeed;
            String testTag = a3.a_2.u("speed-", index);
            // The first option receives the initial focus
            i0.o_2 itemModifier = index == 0 ? n0.d_2.k(modifier, onQualityChange) : modifier;
            composer2.b0(-631439575);
            n0.x_2 onQualityAll = this.onQualityAll;
            // The focus callback (E.h_2, variant 9) is rebuilt when onQualityAll, speeds or
            // qualities changes; the key handler below depends only on onQualityAll.
            boolean focusChangedKey = composer2.f(onQualityAll) | composer2.h(speeds) | composer2.f(qualities);
            Object remembered = composer2.Q();
            if (focusChangedKey || remembered == empty) {
                remembered = new E.h_2(onQualityAll, speeds, qualities, 9);
                composer2.m0(remembered);
            }
            c5.c_2 focusChanged = (c5.c_2) remembered;
            composer2.p(false);
            i0.o_2 focusModifier = n0.d_2.i(itemModifier, focusChanged);
            composer2.b0(-631431568);
            boolean keyHandlerKey = composer2.f(onQualityAll);
            Object remembered2 = composer2.Q();
            if (keyHandlerKey || remembered2 == empty) {
                remembered2 = new FocusKeyHandler(onQualityAll, 4);
                composer2.m0(remembered2);
            }
            c5.c_2 keyHandler = (c5.c_2) remembered2;
            composer2.p(false);
            i0.o_2 keyModifier = A0.d_2.e(focusModifier, keyHandler);
            composer2.b0(-631419096);
            c5.c_2 onQuality = this.onQuality;
            // Also keyed on the speed value, so each option keeps its own SpeedSelectCallback,
            // which passes that speed to this.onQuality.
            boolean clickKey = composer2.f(onQuality) | composer2.c(floatValue);
            Object remembered3 = composer2.Q();
            if (clickKey || remembered3 == empty) {
                remembered3 = new SpeedSelectCallback(onQuality, floatValue);
                composer2.m0(remembered3);
            }
            c5.a_2 onClick = (c5.a_2) remembered3;
            composer2.p(false);
            // onSpeedChange is passed to every option in both rows, not only to the speed options.
            PlayerSettingsKt.SettingsOption(label, selected, testTag, onSpeedChange, keyModifier, onClick, composer2, 0);
            index = nextIndex;
        }
        // p(false) closes the speed-loop group and p(true) closes the speed row node.
        composer2.p(false);
        composer2.p(true);
        composer2.b0(-168557269);
        // The quality section exists only with two or more entries; with zero or one entry, only
        // the speed row is drawn.
        if (speeds.size() > 1) {
            long textColor = K3.a_2.e;
            long fontSize = o4.b_2.u(13);
            X0.k_2 fontWeight = X0.k_2.x;
            i0.o_2 titleModifier = x.a_2.t(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
            Iterable iterable = speeds;
            l3.o_2.b("Ch\u1ea5t l\u01b0\u1ee3ng", titleModifier, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 200118,
                    0, 131024);
            x.S_2 rowPolicy2 = x.Q.a(x.f.g(spacing), centerVertically, composer2, 54);
            long compositeKey3 = composer2.T;
            int keyHash3 = (int) (compositeKey3 ^ compositeKey3 >>> 32);
            R.l0_2 locals3 = composer2.l();
            i0.o_2 materialized3 = i0.a_2.c(composer2, modifier);
            I0.h_2.a.getClass();
            I0.f constructor2 = I0.g_2.b;
            composer2.f0();
            if (composer2.S) {
                composer2.k(constructor2);
            } else {
                composer2.p0();
            }
            R.p_2.E(composer2, I0.g_2.f_2, rowPolicy2);
            R.p_2.E(composer2, I0.g_2.e, locals3);
            Integer keyHashValue3 = keyHash3;
            R.p_2.E(composer2, I0.g_2.g, keyHashValue3);
            R.p_2.A(composer2, I0.g_2.h);
            R.p_2.E(composer2, I0.g_2.d, materialized3);
            composer2.b0(292864139);
            int qualityIndex = 0;
            for (Object item : iterable) {
                int nextQualityIndex = qualityIndex + 1;
                if (qualityIndex < 0) {
                    R4.n_2.M();
                    throw null;
                }
                QualityOption option = (QualityOption) item;
                String label = option.label;
                // selected depends only on label and selectedQuality, not on the option's
                // position.
                boolean selected = d5.k_2.a(label, this.selectedQuality);
                String testTag = a3.a_2.u("quality-", qualityIndex);
                i0.o_2 itemModifier;
                if (qualityIndex == 0) {
                    // Only the first quality option gets qualities through n0.d_2.k, just as the
                    // first speed option gets onQualityChange.
                    itemModifier = n0.d_2.k(modifier, qualities);
                } else {
                    itemModifier = modifier;
                }
                composer2.b0(-631377692);
                // The quality callbacks are keyed only on onQualityChange: A.s_2 variant 13 for
                // focus and FocusKeyHandler variant 5 for keys, whereas the speed row uses
                // onQualityAll and variant 4.
                boolean focusChangedKey = composer2.f(onQualityChange);
                Object remembered = composer2.Q();
                if (focusChangedKey || remembered == empty) {
                    remembered = new A.s_2(13, onQualityChange);
                    composer2.m0(remembered);
                }
                c5.c_2 focusChanged = (c5.c_2) remembered;
                composer2.p(false);
                i0.o_2 focusModifier = n0.d_2.i(itemModifier, focusChanged);
                composer2.b0(-631374642);
                boolean keyHandlerKey = composer2.f(onQualityChange);
                Object remembered2 = composer2.Q();
                if (keyHandlerKey || remembered2 == empty) {
                    remembered2 = new FocusKeyHandler(onQualityChange, 5);
                    composer2.m0(remembered2);
                }
                c5.c_2 keyHandler = (c5.c_2) remembered2;
                composer2.p(false);
                i0.o_2 keyModifier = A0.d_2.e(focusModifier, keyHandler);
                composer2.b0(-631361112);
                c5.c_2 onQualityPick = this.onQualityPick;
                // Keyed on the option object, so each A.n_2 click callback carries its own
                // QualityOption to onQualityPick.
                boolean clickKey = composer2.f(onQualityPick) | composer2.h(option);
                Object remembered3 = composer2.Q();
                if (clickKey || remembered3 == empty) {
                    remembered3 = new A.n_2(12, onQualityPick, option);
                    composer2.m0(remembered3);
                }
                c5.a_2 onClick = (c5.a_2) remembered3;
                composer2.p(false);
                PlayerSettingsKt.SettingsOption(label, selected, testTag, onSpeedChange, keyModifier, onClick, composer2, 0);
                qualityIndex = nextQualityIndex;
            }
            // Closes the quality-loop group, then the quality row node, mirroring the speed row.
            composer2.p(false);
            composer2.p(true);
        }
        // Closes the group opened before the size check, then the column node; this pair runs even
        // when the quality section is skipped, which keeps the nesting balanced.
        composer2.p(false);
        composer2.p(true);
        return Q4.o_2.a;
    }
}

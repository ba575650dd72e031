/*
 * Callback taking no arguments: each call to b() passes counter.j() + 1 to counter.k and returns
 * Unit. All seven branches, the default included, make the same call, so caseIndex does not change
 * the effect.
 */
package app.player;

import Q4.Unit;

public final class CounterIncrementAction implements c5.a_2 {
    public final int caseIndex;
    public final R.e0_2 counter;

    public CounterIncrementAction(int caseIndex, R.e0_2 counter) {
        this.caseIndex = caseIndex;
        this.counter = counter;
    }

    @Override
    public final Object b() {
        // Any caseIndex, including negative values or values above 5, ends up in a branch that
        // makes the identical call.
        switch (this.caseIndex) {
            case 0:
            {
                R.e0_2 counter = this.counter;
                counter.k(counter.j() + 1);
                break;
            }
            case 1:
            {
                R.e0_2 counter2 = this.counter;
                counter2.k(counter2.j() + 1);
                break;
            }
            case 2:
            {
                R.e0_2 counter3 = this.counter;
                counter3.k(counter3.j() + 1);
                break;
            }
            case 3:
            {
                R.e0_2 counter4 = this.counter;
                counter4.k(counter4.j() + 1);
                break;
            }
            case 4:
            {
                R.e0_2 counter5 = this.counter;
                counter5.k(counter5.j() + 1);
                break;
            }
            case 5:
            {
                R.e0_2 counter6 = this.counter;
                counter6.k(counter6.j() + 1);
                break;
            }
            default:
            {
                R.e0_2 counter7 = this.counter;
                counter7.k(counter7.j() + 1);
                break;
            }
        }

        // Unit is returned after the increment, whichever branch ran.
        return Unit.INSTANCE;
    }
}

/*
 * Turns key events into calls of one action. Each instance is built with an action callback and a
 * kind. invoke unwraps the KeyEventWrapper, tests the event with a predicate chosen by kind, calls
 * the action when the test passes and returns whether the event was handled. Most kinds use
 * MovieUiKt.isPrimarySelectPress or HomeComposables.isConfirmKeyUp, while kinds 2, 3, 10 and 13
 * test directional keys instead. Kind is fixed at construction, so one instance keeps reacting to
 * the same keys.
 */
package app.player;

import android.view.KeyEvent;

import functions.ClickCallback;
import functions.ComposeSlotBuilder;
import input.KeyCodes;
import input.KeyEventWrapper;
import input.KeyMapper;
import internal.Intrinsics;

public final class KeyEventHandler3 implements ComposeSlotBuilder {
    public final int kind;
    /**
     * Invoked at most once per event; only kind 3 checks it for null.
     */
    public final ClickCallback onAction;

    /**
     * Argument order is callback then kind, the reverse of the field order.
     */
    public KeyEventHandler3(ClickCallback onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1, 4, 12, 14 to 18 and every unlisted kind share the primary-select test; kinds
        // 5 to 9 and 11 share the confirm key-up test.
        switch (kind) {
            case 0: {
                // Each branch reads the wrapper's event field; an argument of another type fails
                // the cast with ClassCastException.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                // Throws before any test if the wrapped event is null.
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                // Returns the test result itself, so a non-matching event reports false and runs
                // no action.
                return Boolean.valueOf(isPrimarySelectPress);
            }
            // Same primary-select rule as kind 0.
            case 1: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            case 2: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                // Center acts; left and right presses are consumed without acting.
                boolean handled = true;
                // Action type 2 with CENTER runs the action, and the result stays true.
                if (KeyMapper.actionType(keyEvent) == 2 && KeyCodes.matches(KeyMapper.keyOf(keyEvent.getKeyCode()), KeyCodes.CENTER)) {
                    this.onAction.invoke();
                } else if (KeyMapper.actionType(keyEvent) != 2 || (!KeyCodes.matches(KeyMapper.keyOf(keyEvent.getKeyCode()), KeyCodes.LEFT) && !KeyCodes.matches(KeyMapper.keyOf(keyEvent.getKeyCode()), KeyCodes.RIGHT))) {
                    handled = false;
                }
                // True covers both the acting CENTER case and the silent LEFT and RIGHT cases.
                return Boolean.valueOf(handled);
            }
            case 3: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isDpadRightPress = MovieUiKt.isDpadRightPress(keyEvent);
                ClickCallback clickCallback = this.onAction;
                // Acts only on a right press with a non-null callback; a right press while the
                // callback is null returns false.
                if (isDpadRightPress && clickCallback != null) {
                    clickCallback.invoke();
                    return Boolean.TRUE;
                }
                // Also the result for every event that is not a right press.
                return Boolean.FALSE;
            }
            case 4: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            // Uses HomeComposables.isConfirmKeyUp in place of the select-press test, with the same
            // act-then-return rule.
            case 5: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isConfirmKeyUp = HomeComposables.isConfirmKeyUp(keyEvent);
                if (isConfirmKeyUp) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isConfirmKeyUp);
            }
            // Kinds 6 to 9 repeat kind 5 exactly.
            case 6: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isConfirmKeyUp = HomeComposables.isConfirmKeyUp(keyEvent);
                if (isConfirmKeyUp) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isConfirmKeyUp);
            }
            case 7: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isConfirmKeyUp = HomeComposables.isConfirmKeyUp(keyEvent);
                if (isConfirmKeyUp) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isConfirmKeyUp);
            }
            case 8: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isConfirmKeyUp = HomeComposables.isConfirmKeyUp(keyEvent);
                if (isConfirmKeyUp) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isConfirmKeyUp);
            }
            case 9: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isConfirmKeyUp = HomeComposables.isConfirmKeyUp(keyEvent);
                if (isConfirmKeyUp) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isConfirmKeyUp);
            }
            // Acts on MovieUiKt.isDpadDownPress alone; every other event returns false.
            case 10: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isDpadDownPress = MovieUiKt.isDpadDownPress(keyEvent);
                if (isDpadDownPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isDpadDownPress);
            }
            // Confirm key-up rule, as in kind 5.
            case 11: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isConfirmKeyUp = HomeComposables.isConfirmKeyUp(keyEvent);
                if (isConfirmKeyUp) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isConfirmKeyUp);
            }
            // Primary-select rule again, as in kind 0; kinds 14 to 18 match it too.
            case 12: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            case 13: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                // Needs action type 2 and either RIGHT or UP; action type 2 with LEFT, for
                // example, neither acts nor reports the event handled.
                boolean handled = KeyMapper.actionType(keyEvent) == 2 && (KeyCodes.matches(KeyMapper.keyOf(keyEvent.getKeyCode()), KeyCodes.RIGHT) || KeyCodes.matches(KeyMapper.keyOf(keyEvent.getKeyCode()), KeyCodes.UP));
                if (handled) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(handled);
            }
            case 14: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            case 15: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            case 16: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            case 17: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            case 18: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
            // Catches every kind outside 0 to 18, negatives included, and applies the
            // primary-select rule.
            default: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                boolean isPrimarySelectPress = MovieUiKt.isPrimarySelectPress(keyEvent);
                if (isPrimarySelectPress) {
                    this.onAction.invoke();
                }
                return Boolean.valueOf(isPrimarySelectPress);
            }
        }
    }
}

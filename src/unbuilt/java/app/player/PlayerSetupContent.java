package app.player;

/**
 * Composable lambda that re-invokes PlayerUi.seekFeedback with its captured feedback state and
 * modifier, using p1 as the composer. Both switch branches make the same call with a fixed value
 * of 49, so variant does not change the result.
 */
public final class PlayerSetupContent implements c5.e_2 {
    public final int variant;
    public final SeekFeedbackState feedback;
    public final i0.o_2 modifier;
    
    public PlayerSetupContent(SeekFeedbackState feedback, i0.o_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.feedback = feedback;
        this.modifier = modifier;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        R.F_2 composer = (R.F_2) p1;
        switch (variant) {
            case 0:
                {
                    int changed = R.p_2.G(49);
                    PlayerUi.seekFeedback(feedback, modifier, composer, changed);
                    break;
                }
            default:
                {
                    int changed = R.p_2.G(49);
                    PlayerUi.seekFeedback(feedback, modifier, composer, changed);
                    break;
                }
        }
        return Q4.o_2.a;
    }
}

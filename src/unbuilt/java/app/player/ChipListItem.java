/*
 * Builds one lazy-list row per index in one of two modes. Mode 0 renders an EpisodeServerDto as a
 * FilterChip whose selection follows the state held in capturedValue. Any other mode renders a
 * TvUserListDto through ListSectionKt.ListSection. In both modes the changedArg bits are merged
 * with composer checks for the scope and index arguments, and composer.T decides whether the
 * content is built or composer.W() is called instead. capturedValue is cast to R.e0_2 in mode 0
 * and to c5.c_2 otherwise.
 */
package app.player;

import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.TvUserListDto;

import java.util.List;

import lists.ListSectionKt;

public final class ChipListItem implements c5.g_2 {
    public final int mode;
    public final List items;
    public final Object capturedValue;

    public ChipListItem(List items, Object capturedValue, int mode) {
        this.mode = mode;
        this.items = items;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object i(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                z.b_2 itemScope = (z.b_2) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                R.F_2 composer = (R.F_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                R.e0_2 selectedIndex = (R.e0_2) this.capturedValue;
                int dirty;
                // Example: with changedArg 0, composer.f true and composer.d false, dirty is 4 |
                // 16 = 20. Then 20 & 147 = 16, which is not 146, so T receives true.
                if ((intValue2 & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= composer.d(intValue) ? 32 : 16;
                }
                if (composer.T(dirty & 1, (dirty & 147) != 146)) {
                    EpisodeServerDto episodeServerDto = (EpisodeServerDto) this.items.get(intValue);
                    composer.b0(-1118362388);
                    String uiLabel = episodeServerDto.getUiLabel();
                    if (uiLabel == null) {
                        String serverName = episodeServerDto.getServerName();
                        // Fallback label: without a UI label the server name is used. When
                        // k5.e_2.X(serverName) holds, a3.a_2.u builds the label from "Server " and
                        // the 1-based position instead, so index 0 passes 1.
                        uiLabel = k5.e_2.X(serverName) ? a3.a_2.u("Server ", intValue + 1) : serverName;
                    }
                    boolean selected = intValue == selectedIndex.j();
                    composer.b0(1210857696);
                    boolean stateChanged = composer.f(selectedIndex);
                    int indexBits = (dirty & 112);
                    // If the index bits in dirty are 32, the index counts as changed. If they are
                    // 16, 16 ^ 48 = 32 is not above 32, so composer.d is not asked and the result
                    // is false.
                    boolean indexChanged = ((indexBits ^ 48) > 32 && composer.d(intValue)) || (dirty & 48) == 32;
                    Object rememberedValue = composer.Q();
                    if (stateChanged | indexChanged || rememberedValue == R.j_2.a) {
                        rememberedValue = new IndexedAction(intValue, selectedIndex);
                        composer.m0(rememberedValue);
                    }
                    c5.a_2 onSelect = (c5.a_2) rememberedValue;
                    composer.p(false);
                    PlayerDetail.FilterChip(uiLabel, selected, true, onSelect, composer, 384);
                    composer.p(false);
                } else {
                    composer.W();
                }
                return Q4.o_2.a;
            }
            default: {
                z.b_2 itemScope = (z.b_2) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                R.F_2 composer = (R.F_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                if (composer.T(intValue2 & 1, (intValue2 & 147) != 146)) {
                    TvUserListDto tvUserListDto = (TvUserListDto) this.items.get(intValue);
                    composer.b0(-1399602116);
                    // The heading is the name, a space, then the item count in parentheses; for
                    // example, name "A" with getItemCount 3 gives "A (3)". The fixed message
                    // string and capturedValue, cast to c5.c_2, are passed along with the list's
                    // items.
                    ListSectionKt.ListSection(tvUserListDto.getName() + " (" + tvUserListDto.getItemCount() + ")", tvUserListDto.getItems(), "Danh sách này chưa có phim.", (c5.c_2) this.capturedValue, null, composer, 384, 16);
                    composer.p(false);
                } else {
                    composer.W();
                }
                return Q4.o_2.a;
            }
        }
    }
}

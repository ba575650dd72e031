/*
 * Builds the movie card at one index of a lazy grid and works out where each D-pad direction leads
 * from it. The column is the index modulo pageSize. Left, Right, Up and Down each get a
 * composer-remembered GridRowMoveAction or GridColumnMoveAction; at the grid's edges they fall
 * back to prevAction, fallbackNext or null. Focus and click go through a remembered
 * MovieCardFocusHandler and IndexedAction, and everything is passed to MovieUiKt.MovieCard. The
 * movie comes from movies, the edge tests use the size of pageItems, and the focus requester comes
 * from sectionMovies.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import java.util.List;

public final class MovieGridItem implements c5.g_2 {
    public final List movies;
    public final c5.c_2 onMovieClick;
    public final c5.c_2 onMovieFocus;
    public final f1.f modifier;
    /**
     * Looked up by index through R4.m_2.X to get the card's n0.x_2 focus requester, and passed to
     * every move action.
     */
    public final List sectionMovies;
    public final long posterWidth;
    public final long posterHeight;
    public final int spacing;
    /**
     * Used as the column count: column = index % pageSize, so a value of zero makes that line
     * throw ArithmeticException.
     */
    public final int pageSize;
    /**
     * Its size bounds the Right and Down moves, and it is handed to every move action.
     */
    public final List pageItems;
    public final m5.u scope;
    public final A.L_2 navigator;
    /**
     * Left action for cards in column 0; it may be null, which leaves those cards with no Left
     * action.
     */
    public final c5.a_2 prevAction;
    /**
     * When false, Up and Down are both null, whatever the index.
     */
    public final boolean isPaged;
    /**
     * Down action used while paged for a card with no full row below it; it may be null.
     */
    public final c5.a_2 fallbackNext;
    public final R.Y_2 selectedState;

    public MovieGridItem(List movies, c5.c_2 onMovieClick, c5.c_2 onMovieFocus, f1.f modifier, List sectionMovies, long posterWidth, long posterHeight, int spacing, int pageSize, List pageItems, m5.u scope, A.L_2 navigator, c5.a_2 prevAction, boolean isPaged, c5.a_2 fallbackNext, R.Y_2 selectedState) {
        this.movies = movies;
        this.onMovieClick = onMovieClick;
        this.onMovieFocus = onMovieFocus;
        this.modifier = modifier;
        this.sectionMovies = sectionMovies;
        this.posterWidth = posterWidth;
        this.posterHeight = posterHeight;
        this.spacing = spacing;
        this.pageSize = pageSize;
        this.pageItems = pageItems;
        this.scope = scope;
        this.navigator = navigator;
        this.prevAction = prevAction;
        this.isPaged = isPaged;
        this.fallbackNext = fallbackNext;
        this.selectedState = selectedState;
    }

    @Override
    public final Object i(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        A.p_2 itemScope = (A.p_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        R.F_2 composer = (R.F_2) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        // Example: with changedArg 0, an unchanged scope (2) and a changed index (32), the bits
        // are 34. Then 34 & 147 = 2, which is not 146, so T gets true.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        if (composer.T(intValue2 & 1, (intValue2 & 147) != 146)) {
            MovieDto movieDto = (MovieDto) this.movies.get(intValue);
            composer.b0(-1672666187);
            composer.b0(-192503321);
            c5.c_2 clickHandler = this.onMovieClick;
            boolean clickChanged = composer.f(clickHandler);
            // change bits that belong to the index argument
            int indexBits = (intValue2 & 112) ^ 48;
            // Because indexBits is already XORed with 48, an index reported changed (32) makes
            // (intValue2 & 48) == 32 true. One reported unchanged (16) gives indexBits 32, which
            // is not above 32, so composer.d is skipped.
            boolean clickOrIndexChanged = clickChanged | ((indexBits > 32 && composer.d(intValue)) || (intValue2 & 48) == 32);
            c5.c_2 focusHandler = this.onMovieFocus;
            boolean focusInputsChanged = clickOrIndexChanged | composer.f(focusHandler);
            Object rememberedValue = composer.Q();
            R.c_2 empty = R.j_2.a;
            if (focusInputsChanged || rememberedValue == empty) {
                rememberedValue = new MovieCardFocusHandler(intValue, clickHandler, focusHandler);
                composer.m0(rememberedValue);
            }
            c5.c_2 cardFocusHandler = (c5.c_2) rememberedValue;
            composer.p(false);
            List requesters = this.sectionMovies;
            n0.x_2 focusRequester = (n0.x_2) R4.m_2.X(intValue, requesters);
            composer.b0(-192489492);
            int columns = this.pageSize;
            // Example: pageSize 5 and index 7 give column 2, so the card has a left neighbour and,
            // if index 8 exists in pageItems, a right one.
            int column = intValue % columns;
            c5.a_2 upAction = null;
            A.L_2 gridState = this.navigator;
            m5.u coroutineScope = this.scope;
            List items = this.pageItems;
            c5.a_2 leftAction;
            // neighbour to the left within the same row
            if (column > 0) {
                composer.b0(-192488191);
                // The left action is rebuilt when pageItems, scope, navigator, the index or
                // sectionMovies change; direction 0 goes to GridRowMoveAction.
                boolean inputsChanged = composer.h(items) | composer.h(coroutineScope) | composer.f(gridState) | composer.g(false) | composer.h(requesters);
                boolean leftChanged = ((indexBits > 32 && composer.d(intValue)) || (intValue2 & 48) == 32) | inputsChanged;
                Object rememberedLeft = composer.Q();
                if (leftChanged || rememberedLeft == empty) {
                    rememberedLeft = new GridRowMoveAction(intValue, 0, this.navigator, this.selectedState, this.pageItems, this.sectionMovies, this.scope);
                    composer.m0(rememberedLeft);
                }
                leftAction = (c5.a_2) rememberedLeft;
                composer.p(false);
            } else {
                // Column 0 takes prevAction as it is, including null.
                leftAction = this.prevAction;
                if (leftAction == null) {
                    leftAction = null;
                }
            }
            composer.p(false);
            composer.b0(-192481191);
            c5.a_2 rightAction;
            // neighbour to the right within the same row
            if (column < columns - 1 && intValue + 1 < items.size()) {
                composer.b0(-192478655);
                boolean rightChanged = composer.h(items) | composer.h(coroutineScope) | composer.f(gridState) | composer.g(false) | composer.h(requesters)
                        | ((indexBits > 32 && composer.d(intValue)) || (intValue2 & 48) == 32);
                Object rememberedRight = composer.Q();
                if (rightChanged || rememberedRight == empty) {
                    GridRowMoveAction moveRight = new GridRowMoveAction(intValue, 1, this.navigator, this.selectedState, this.pageItems, this.sectionMovies, this.scope);
                    composer.m0(moveRight);
                    rememberedRight = moveRight;
                }
                rightAction = (c5.a_2) rememberedRight;
                composer.p(false);
            } else {
                rightAction = null;
            }
            composer.p(false);
            composer.b0(-192474538);
            boolean paged = this.isPaged;
            c5.a_2 downAction;
            // row above
            if (paged && intValue - columns >= 0) {
                composer.b0(-192472250);
                boolean upChanged = composer.h(items) | composer.h(coroutineScope) | composer.f(gridState) | composer.g(false) | composer.h(requesters)
                        | ((indexBits > 32 && composer.d(intValue)) || (intValue2 & 48) == 32) | composer.d(columns);
                Object rememberedUp = composer.Q();
                if (upChanged || rememberedUp == empty) {
                    GridColumnMoveAction moveUp = new GridColumnMoveAction(intValue, this.pageSize, this.pageItems, this.scope, this.selectedState, this.navigator, this.sectionMovies, 0);
                    composer.m0(moveUp);
                    rememberedUp = moveUp;
                }
                upAction = (c5.a_2) rememberedUp;
                composer.p(false);
                downAction = null;
            } else {
                downAction = null;
            }
            composer.p(false);
            composer.b0(-192466803);
            // row below
            if (paged && intValue + columns < items.size()) {
                composer.b0(-192464356);
                boolean itemsChanged = composer.h(items);
                boolean downChanged = composer.h(coroutineScope) | itemsChanged | composer.f(gridState) | composer.g(false) | composer.h(requesters)
                        | ((indexBits > 32 && composer.d(intValue)) || (intValue2 & 48) == 32) | composer.d(columns);
                Object rememberedDown = composer.Q();
                if (downChanged || rememberedDown == empty) {
                    rememberedDown = new GridColumnMoveAction(intValue, this.pageSize, this.pageItems, this.scope, this.selectedState, this.navigator, this.sectionMovies, 1);
                    composer.m0(rememberedDown);
                }
                downAction = (c5.a_2) rememberedDown;
                composer.p(false);
            } else if (paged) {
                c5.a_2 fallback = this.fallbackNext;
                if (fallback != null) {
                    downAction = fallback;
                }
            }
            composer.p(false);
            composer.b0(-192455713);
            boolean clickInputsChanged = composer.f(clickHandler) | ((indexBits > 32 && composer.d(intValue)) || (intValue2 & 48) == 32);
            Object rememberedClick = composer.Q();
            if (clickInputsChanged || rememberedClick == empty) {
                // The click action pairs onMovieClick with this index and mode 0, and is rebuilt
                // when either changes.
                rememberedClick = new IndexedAction(clickHandler, intValue, 0);
                composer.m0(rememberedClick);
            }
            c5.a_2 clickAction = (c5.a_2) rememberedClick;
            composer.p(false);
            int stability = MovieDto.$stable;
            // leftAction, rightAction, upAction and downAction go in that order after spacing; any
            // of them may be null at an edge or when isPaged is false.
            MovieUiKt.MovieCard(movieDto, cardFocusHandler, null, this.modifier, focusRequester, null, this.posterWidth, this.posterHeight, this.spacing, leftAction, rightAction, upAction, downAction, clickAction, composer, stability, 36);
            composer.p(false);
        } else {
            composer.W();
        }
        return Q4.o_2.a;
    }
}

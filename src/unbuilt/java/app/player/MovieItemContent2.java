/*
 * Renders the movie at one index of $movies as a HomeComposables.ContinueWatchingCard and works
 * out whether it is the pivot, first or last item. Its callbacks are cached through the composer:
 * a NullableIntToggle rebuilt when the index, pivot index or onSelect changes, an EmptyCallback
 * stored once, and a C5.l_2 rebuilt when onClick or the movie changes. When composer.T declines,
 * only composer.W() runs.
 */
package app.player;

import com.chophim.tv.data.MovieDto;

import java.util.List;

/** Lambda composable render từng phim trong danh sách. */
public final class MovieItemContent2 implements c5.g_2 {
    public final List $movies;
    public final int $pivotIndex;
    public final n0.x_2 $pivotFocusRequester;
    public final List $remoteSections;
    public final c5.c_2 $onSelect;
    public final c5.a_2 $onLeaveLeft;
    public final c5.a_2 $onLeaveRight;
    public final c5.c_2 $onClick;
    public final R.Y_2 $requestedIndex$delegate;

    public MovieItemContent2(List movies, int pivotIndex, n0.x_2 pivotFocusRequester, List remoteSections,
            c5.c_2 onSelect, c5.a_2 onLeaveLeft, c5.a_2 onLeaveRight, c5.c_2 onClick,
            R.Y_2 requestedIndexDelegate) {
        this.$movies = movies;
        this.$pivotIndex = pivotIndex;
        this.$pivotFocusRequester = pivotFocusRequester;
        this.$remoteSections = remoteSections;
        this.$onSelect = onSelect;
        this.$onLeaveLeft = onLeaveLeft;
        this.$onLeaveRight = onLeaveRight;
        this.$onClick = onClick;
        this.$requestedIndex$delegate = requestedIndexDelegate;
    }

    @Override
    public final Object i(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        z.b_2 scope = (z.b_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        R.F_2 composer = (R.F_2) composerArg;
        int flags = ((Number) flagsArg).intValue();
        int dirty;
        // Dirty bits start from flags. If mask 6 is clear, composer.f(scope) adds 4 when true or 2
        // when false, so flags 0 with f true gives 4.
        if ((flags & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Likewise, if mask 0x30 is clear, composer.d(index) adds 32 when true or 16 when false.
        if ((flags & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        boolean isFirstRowA = true;
        // The second argument is false only when dirty's 0x93 bits equal 146, as with dirty 0x92.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            MovieDto localItemA = (MovieDto) this.$movies.get(index);
            composer.b0(-1339435476);
            int pivotIndex = this.$pivotIndex;
            final boolean isPivot = index == pivotIndex;
            // Only the pivot item receives the pivot focus requester, and every other index gets
            // null.
            final n0.x_2 localItemFlag = index == pivotIndex ? this.$pivotFocusRequester : null;
            boolean indexChangedDefault = true;
            if (index != 0) {
                isFirstRowA = false;
            }
            final boolean isLastRow = index == R4.n_2.H(this.$movies);
            composer.b0(-1013027848);
            // indexChanged is true when dirty's 0x30 bits equal 32, or when (dirty & 0x70) ^ 0x30
            // is above 32 and composer.d(index) is true; otherwise it is false.
            boolean indexChanged = ((dirty & 0x70 ^ 0x30) <= 32 || !composer.d(index)) && (dirty & 0x30) != 32
                    ? false
                    : indexChangedDefault;
            // Plain | is used rather than || so that composer.d(pivotIndex) and
            // composer.f(onSelect) are called on every pass, whatever indexChanged is.
            boolean localResidency = composer.d(pivotIndex) | indexChanged;
            c5.c_2 onSelect = this.$onSelect;
            localResidency |= composer.f(onSelect);
            Object cachedToggle = composer.Q();
            R.c_2 next = R.j_2.a;
            // The toggle is rebuilt and stored with m0 when an input changed or when the value
            // from composer.Q() equals R.j_2.a.
            if (localResidency || cachedToggle == next) {
                cachedToggle = new NullableIntToggle(index, pivotIndex, onSelect, this.$requestedIndex$delegate);
                composer.m0(cachedToggle);
            }
            c5.c_2 onFocused = (c5.c_2) cachedToggle;
            Object cachedCallback = a3.a_2.s(composer, false, -1013011816);
            if (cachedCallback == next) {
                cachedCallback = EmptyCallback.INSTANCE;
                composer.m0(cachedCallback);
            }
            final c5.a_2 localObject = (c5.a_2) cachedCallback;
            composer.p(false);
            composer.b0(-1013007568);
            c5.c_2 onClick = this.$onClick;
            // Plain | again, so both checks run, and either one being true rebuilds the C5.l_2.
            boolean clickChanged = composer.f(onClick) | composer.h(localItemA);
            Object localApp3 = composer.Q();
            if (clickChanged || localApp3 == next) {
                localApp3 = new C5.l_2(onClick, localItemA);
                composer.m0(localApp3);
            }
            c5.a_2 onMovieClick = (c5.a_2) localApp3;
            composer.p(false);
            HomeComposables.ContinueWatchingCard(
                localItemA,
                isPivot,
                localItemFlag,
                isFirstRowA,
                isLastRow,
                onFocused,
                localObject,
                this.$onLeaveLeft,
                this.$onLeaveRight,
                onMovieClick,
                composer,
                1572864
            );
            composer.p(false);
        } else {
            composer.W();
        }
        return Q4.o_2.a;
    }
}

/*
 * Builds one episode chip for an item scope and index. It takes the episode at that index, picks a
 * label, and passes both to MovieDetailComposables.FilterChip with a click action. That action is
 * an EpisodeSelectAction bound to the play callback, the movie, the server and the episode. The
 * object is read back through Q and stored with m0, and it is rebuilt only when one of the four
 * checks on its inputs returns true or the stored slot holds R.j_2.a.
 */
package app.player;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

import java.util.List;

public final class EpisodeButtonContent implements c5.g_2 {
    public final List episodes;
    public final EpisodeServerDto server;
    public final c5.f onPlayEpisode;
    public final MovieDto movie;

    public EpisodeButtonContent(List episodes, EpisodeServerDto server, c5.f onPlayEpisode, MovieDto movie) {
        this.episodes = episodes;
        this.server = server;
        this.onPlayEpisode = onPlayEpisode;
        this.movie = movie;
    }

    @Override
    public final Object i(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        z.b_2 itemScope = (z.b_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        R.F_2 composer = (R.F_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Worked through: with changed 0, a true itemScope check and a false index check, dirty is
        // 4 | 16 = 20. Since 20 & 0x93 is 16, not 146, T receives true as its second argument.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            EpisodeDto episode = (EpisodeDto) this.episodes.get(index);
            composer.b0(-1117357213);
            EpisodeServerDto server = this.server;
            String label;
            // The label depends on how many entries the server lists, not on the index. One entry
            // gives "Xem ngay". Otherwise the label is "Tập " plus the episode name, or plus the
            // slug when k5.e_2.X returns true for the name; a name of "3" gives "Tập 3".
            if (server.getServerData().size() == 1) {
                label = "Xem ngay";
            } else {
                String name = episode.getName();
                label = "Tập " + (k5.e_2.X(name) ? episode.getSlug() : name);
            }
            composer.b0(1210889939);
            c5.f onPlayEpisode = this.onPlayEpisode;
            boolean callbackChanged = composer.f(onPlayEpisode);
            MovieDto movie = this.movie;
            boolean invalid = callbackChanged | composer.h(movie) | composer.h(server) | composer.f(episode);
            Object action = composer.Q();
            if (invalid || action == R.j_2.a) {
                action = new EpisodeSelectAction(onPlayEpisode, movie, server, episode);
                composer.m0(action);
            }
            c5.a_2 onClick = (c5.a_2) action;
            composer.p(false);
            MovieDetailComposables.FilterChip(label, false, false, onClick, composer, 432);
            composer.p(false);
        } else {
            composer.W();
        }
        return Q4.o_2.a;
    }
}

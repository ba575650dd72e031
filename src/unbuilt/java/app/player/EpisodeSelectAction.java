/*
 * Builds three keys for one episode and passes them to onPlay when b() runs: the movie slug, the
 * server name and an episode key.
 */
package app.player;

import com.chophim.tv.data.EpisodeDto;
import com.chophim.tv.data.EpisodeServerDto;
import com.chophim.tv.data.MovieDto;

public final class EpisodeSelectAction implements c5.a_2 {

    public final c5.f onPlay;
    public final MovieDto movie;
    public final EpisodeServerDto server;
    public final EpisodeDto episode;

    public EpisodeSelectAction(c5.f onPlay, MovieDto movie, EpisodeServerDto server, EpisodeDto episode) {
        this.onPlay = onPlay;
        this.movie = movie;
        this.server = server;
        this.episode = episode;
    }

    @Override
    public final java.lang.Object b() {
        java.lang.String movieSlug = movie.getSlug();
        java.lang.String serverName = server.getServerName();
        EpisodeDto episode = this.episode;
        java.lang.String episodeSlug = episode.getSlug();
        // Fall back to the episode name when its slug is blank
        java.lang.String episodeKey = k5.e_2.X(episodeSlug) ? episode.getName() : episodeSlug;
        // The arguments go in the fixed order movie slug, server name, episode key. For example, a
        // slug "tap-3" is sent unchanged, while a blank slug on an episode named "3" sends "3".
        onPlay.d(movieSlug, serverName, episodeKey);
        return Q4.o_2.a;
    }
}

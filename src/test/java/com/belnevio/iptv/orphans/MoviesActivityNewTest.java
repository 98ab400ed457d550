package com.belnevio.iptv.orphans;

import static com.belnevio.iptv.Device.click;
import static com.belnevio.iptv.Device.idle;
import static com.belnevio.iptv.Device.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.movies.MoviesActivityNew;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MoviesActivityNew, which nothing in the app starts: opened by its Intent on the movie section
 * fetched from the stand-in, as Home stores a section before it opens a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesActivityNewTest {

    @Test
    public void itListsTheMovieSectionFromTheStandInAndPlaysAMovie() throws Exception {
        Device.activated("movies-new");
        Device.download(AppConstants.CodeMovies, AppConstants.PREF_movie, AppConstants.categoryTypeHeaderMovies);
        MoviesActivityNew screen = Robolectric.buildActivity(MoviesActivityNew.class,
                new Intent(DragonApplication.getAppContext(), MoviesActivityNew.class)).setup().get();
        idle();

        assertEquals("Movies", text(screen, R.id.text_headline));
        ListView categories = screen.findViewById(R.id.categoryLV);
        List<String> names = Device.<TvCategory>items(categories, TvCategory::getCategory_name);
        assertEquals(Arrays.asList("ALL", "FAVORITES", "RECENT CHANNELS", "LOCKED CHANNELS", "Action", "Drama"),
                names.subList(0, 6));
        click(categories, names.indexOf("Drama"));
        assertEquals("Drama", text(screen, R.id.textViewHeadChannelList));
        GridView movies = screen.findViewById(R.id.channelsLV);
        List<String> titles = Device.<TvChannel>items(movies, TvChannel::getStream_name);
        assertEquals(Arrays.asList("Quiet Streets", "Letters Home"), titles);

        click(movies, 1);
        VideoView video = screen.findViewById(R.id.Native_VideoView);
        assertEquals(StandIn.server().baseUrl() + "/media/movie/5005.wav", shadowOf(video).getVideoURIString());
        assertEquals("Letters Home", text(screen, R.id.tvChannelInfoName));
        assertEquals("5005", MatrixSingleton.getInstance().getTvChannel().getStream_id());
    }
}

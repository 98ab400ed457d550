package com.belnevio.iptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.iptv.Device;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.StandIn;
import com.belnevio.iptv.activities.ActivationActivity;
import com.belnevio.iptv.constants.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    @Before
    public void setUp() {
        StandIn.url();
    }

    @Test
    public void aTypedCodeIsSentAndTheRefusalShown() {
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        TextView message = activation.findViewById(R.id.tvActivationMessage);

        ((EditText) activation.findViewById(R.id.etActivationCode)).setText(" 123456789012 ");
        activation.findViewById(R.id.btActivate).performClick();
        // The click's work finishes asynchronously, so this polls until the message view has any
        // text. Only then are the assertions below meaningful.
        Device.await(() -> message.length() > 0);

        // The leading and trailing spaces typed above are gone, so the code is trimmed before it
        // is stored.
        assertEquals("123456789012", AppConstants.key);
        assertEquals("Activation code is not valid or has expired", message.getText().toString());
        assertEquals("", DragonApplication.getInstance().getPreferences().getStringValue("token"));
        // A refusal keeps the user on this screen, so no intent was started.
        assertNull(shadowOf(activation).getNextStartedActivity());
    }
}

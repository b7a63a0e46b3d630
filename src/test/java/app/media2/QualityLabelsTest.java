package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media3.MediaFormatInfo;
import app.response.Codec;

/**
 * Format selection: a format found by its tag, and the quality label (category prefix, underscore,
 * bitrate) that the format lists show for it.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityLabelsTest {

    private static String prefix(String label) {
        return label.substring(0, label.lastIndexOf('_'));
    }

    @Test
    public void aFormatFoundByItsTagIsLabelledWithItsBitrate() {
        Codec codec = MediaFormatInfo.findFormatByTag(Codec.M4A_128K.getTag());

        assertEquals(Codec.M4A_128K, codec);
        assertTrue(QualityLabels.formatQualityLabel(codec).endsWith("_128"));
    }

    @Test
    public void anUnknownTagFindsNoFormatAndAMuxedFormatIsFoundWithoutAContext() {
        assertNull(MediaFormatInfo.findFormatByTag("no-such-tag"));
        assertEquals(Codec.MP4_720P_MUX, MediaFormatInfo.findFormatByTag(Codec.MP4_720P_MUX.getTag()));
    }

    @Test
    public void variantsOfA720pFormatCarryTheBitrateOfTheReferenceFormat() {
        String reference = "_" + Codec.MP4_720P_HD.getRecommendBitrate();

        assertTrue(QualityLabels.formatQualityLabel(Codec.MP4_720P_MUX).endsWith(reference));
        assertTrue(QualityLabels.formatQualityLabel(Codec.M4V_720P_VIDEO_ONLY).endsWith(reference));
        assertNotEquals(Codec.MP4_720P_MUX.getRecommendBitrate(), Codec.MP4_720P_HD.getRecommendBitrate());
    }

    @Test
    public void audioBelowMp3At160kIsLowExceptMp3At70k() {
        assertTrue(QualityLabels.isLowBitrateAudio(Codec.MP3_50K));
        assertTrue(QualityLabels.isLowBitrateAudio(Codec.M4A_128K));
        assertFalse(QualityLabels.isLowBitrateAudio(Codec.MP3_70K));
        assertFalse(QualityLabels.isLowBitrateAudio(Codec.OPUS_160K));
        assertEquals(prefix(QualityLabels.formatQualityLabel(Codec.MP3_50K)),
                prefix(QualityLabels.formatQualityLabel(Codec.M4A_128K)));
        assertNotEquals(prefix(QualityLabels.formatQualityLabel(Codec.MP3_50K)),
                prefix(QualityLabels.formatQualityLabel(Codec.MP3_70K)));
    }
}

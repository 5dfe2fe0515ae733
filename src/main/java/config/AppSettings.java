/*
 * Holds every setting as a mutable static field with a built-in default. load overwrites the
 * fields from the preferences file named by EventLogger.PREFS and keeps the default for any key
 * that was never stored. Also builds the particle wheel items, moves a chosen item to the front,
 * converts the touch colour for the renderer, and asks the consent question. The state is static
 * and unsynchronised, so a reader sees whatever the last writer set.
 */
package config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.lwploft.bengal.tiger.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import consent.ConsentListener;
import model.WheelItem;
import prefs.EventLogger;

/**
 * The wallpaper's settings, shared by the settings pages and the wallpaper. load() reads back what
 * the pages stored through EventLogger.
 */
public final class AppSettings {
    // About page
    public static boolean showConsent = true;
    public static boolean consentGiven = false;
    public static String privacyUrl = "https://example.com/privacy";

    // Auto-change page
    public static int timerMinutes = 10;
    public static boolean autoChangeEnabled = false;

    // Effects page
    public static int bufferNumber = 5;
    public static boolean waterEffect = true;
    public static boolean useButterfly = true;
    public static boolean showFireflies = false;
    public static boolean showStar = true;

    // Lock screen
    public static int messageColor = Color.WHITE;
    public static int messageSize = 40;
    public static String lockscreenMessage = "Welcome";
    /** File name of the lock screen image in the files dir's data folder; null while none is chosen. */
    public static String lockImage = null;

    // Wallpaper background: a file name in the files dir's data folder, "p1" for the bundled image
    public static String backgroundImage = "p1";
    public static boolean reloadTexture = false;

    // More apps page: entries "option - name - package" joined by "<>"
    public static ArrayList<String> appList = new ArrayList<>();
    public static String moreAppsData = "free - Tiger Live Wallpaper - com.lwploft.bengal.tiger"
            + "<>free - Calculator - com.android.calculator2"
            + "<>free - Gallery - com.android.gallery3d";

    // Particle page
    public static final ParticleSelection particleSelection = new ParticleSelection();
    public static int particleColor1 = Color.RED;
    public static int particleColor2 = Color.CYAN;
    public static int particleColor3 = Color.YELLOW;
    public static int particleColor4 = Color.MAGENTA;
    public static int particleCount = 20;
    public static boolean particleEnabled = true;
    /** Items drawn in a colour the user picks. */
    public static final List<String> colorModes = Arrays.asList("Light", "Dot");

    // Touch page
    public static String touchEffect = "Star Rotate";
    public static int touchColor = Color.YELLOW;
    /**
     * Computed once from the default touch colour when the class loads; assigning touchColor does
     * not update it, so a writer must rebuild it with buildTouchColor.
     */
    public static float[] touchColorCache = buildTouchColor(touchColor);

    // Power and sensor pages
    public static int power = 30;
    public static boolean sensorEnabled = false;

    /** The item names chosen for the four particle slots. */
    public static final class ParticleSelection {
        /**
         * The defaults match names from createWheelItems, because the stored value is the item
         * name.
         */
        public String first = "Snow";
        public String second = "Light";
        public String third = "Heart";
        public String fourth = "Bubble";

        @Override
        public String toString() {
            // load splits this string on commas and takes it only when there are exactly four
            // parts, so a name containing a comma would make the whole stored value be ignored.
            return first + "," + second + "," + third + "," + fourth;
        }
    }

    public static void load(Context context) {
        SharedPreferences p = context.getSharedPreferences(EventLogger.PREFS, Context.MODE_PRIVATE);
        waterEffect = p.getBoolean("IS_WATER_EFFECT", waterEffect);
        useButterfly = p.getBoolean("IS_USE_BUTTERFLY", useButterfly);
        showFireflies = p.getBoolean("IS_SHOW_FIREFLIES", showFireflies);
        showStar = p.getBoolean("IS_SHOW_STAR", showStar);
        autoChangeEnabled = p.getBoolean("IS_AUTO_CHANGE_BG", autoChangeEnabled);
        particleEnabled = p.getBoolean("IS_USE_PARTICLE", particleEnabled);
        sensorEnabled = p.getBoolean("SENSOR", sensorEnabled);
        consentGiven = p.getBoolean("CONSENT", consentGiven);
        power = p.getInt("POWER", power);
        // getInt throws ClassCastException when a key was stored with another type, so these keys
        // must be written with putInt or saveInt.
        messageColor = p.getInt("COLOR_MSG", messageColor);
        touchEffect = p.getString("TOUCH_EFFECT", touchEffect);
        backgroundImage = p.getString("BACKGROUND_IMAGE", backgroundImage);
        lockImage = p.getString("LOCK_IMAGE", lockImage);
        // The current selection serves as the default, so a missing key splits back into the same
        // four names. For example a stored Dot,Light,Heart,Bubble sets first to Dot and leaves the
        // other three as they are.
        String[] slots = p.getString("PARTICLE_MODE", particleSelection.toString()).split(",");
        // Any other count of parts leaves the whole selection unchanged.
        if (slots.length == 4) {
            particleSelection.first = slots[0];
            particleSelection.second = slots[1];
            particleSelection.third = slots[2];
            particleSelection.fourth = slots[3];
        }
    }

    /** A new list of the particle items every wheel offers. */
    public static ArrayList<WheelItem> createWheelItems() {
        // names and icons are parallel arrays, and an item takes the icon at its own index, so
        // both arrays must keep the same length and order.
        String[] names = {"Snow", "Heart", "Bubble", "Light", "Dot"};
        int[] icons = {R.drawable.particle_snow, R.drawable.particle_heart, R.drawable.particle_bubble,
                R.drawable.particle_light, R.drawable.particle_dot};
        ArrayList<WheelItem> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            WheelItem item = new WheelItem();
            item.iconRes = icons[i];
            item.name = names[i];
            items.add(item);
        }
        return items;
    }

    /** Brings the named item to the front, keeping the order; an unknown name leaves the list. */
    public static void selectItem(String name, ArrayList<WheelItem> items) {
        for (int i = 0; i < items.size(); i++) {
            // equals is called on the item's name, so a null name throws, while a null argument
            // matches nothing.
            if (items.get(i).name.equals(name)) {
                // Rotating by -i moves index i to the front and wraps the earlier items to the
                // end. For example, selecting Light in Snow, Heart, Bubble, Light, Dot gives
                // Light, Dot, Snow, Heart, Bubble.
                Collections.rotate(items, -i);
                return;
            }
        }
    }

    /** The colour as red, green, blue and alpha fractions, as the renderer takes it. */
    public static float[] buildTouchColor(int color) {
        // For example opaque yellow 0xFFFFFF00 gives 1, 1, 0 and 1.
        return new float[]{Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f,
                Color.alpha(color) / 255f};
    }

    /**
     * Stand-in for the ad network's consent form, which cannot be had here: asks the consent
     * question in a platform dialog, keeps the answer, then calls the listener.
     */
    public static void requestConsent(Context context, ConsentListener listener) {
        // Both buttons share this handler, and any button other than the positive one counts as a
        // refusal. A dialog closed without a button, for example with Back, never calls the
        // listener.
        DialogInterface.OnClickListener answer = (dialog, which) -> {
            consentGiven = which == DialogInterface.BUTTON_POSITIVE;
            // The answer is saved under CONSENT, the key that load reads back, before the listener
            // runs.
            EventLogger.getInstance().putBoolean("CONSENT", consentGiven);
            listener.onConsentFinished();
        };
        new AlertDialog.Builder(context)
                .setMessage(R.string.consent_question)
                .setPositiveButton(R.string.consent_yes, answer)
                .setNegativeButton(R.string.consent_no, answer)
                .show();
    }
}

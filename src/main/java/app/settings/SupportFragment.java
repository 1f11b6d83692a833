/*
 * Shows the support screen and turns taps on its three image buttons into outside intents: a mail
 * draft, a social profile page and a website page chosen by device language. onCreateView inflates
 * the layout, then onViewCreated finds the buttons and attaches listeners held in final fields,
 * and each listener calls a static helper with the fragment. Each helper first starts its intent
 * directly and, if that throws, starts the same intent wrapped in a system chooser.
 * Companion.create is the factory for new instances.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import de.calbetor.js.fut_trading_tracker.R;

import java.util.Locale;

public final class SupportFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself; true would add it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three IDs must be in fragment_support, since each result is used without a null
        // check.
        var twitterView = view.<ImageButton>findViewById(R.id.twitterImageView);
        var webButton = view.<ImageButton>findViewById(R.id.webImageView);
        var mailButton = view.<ImageButton>findViewById(R.id.mailImageView);

        twitterView.setOnClickListener(twitterClickListener);
        webButton.setOnClickListener(webClickListener);
        mailButton.setOnClickListener(mailClickListener);
    }

    // companion object
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Returns a new fragment on each call, with no arguments bundle set.
         */
        public final SupportFragment create() {
            return new SupportFragment();
        }

        private Companion() {}
    }

    /**
     * Field initializers run at construction, so these listeners are set before onViewCreated uses
     * them. Each captures its own fragment to start activities from.
     * Where no app can open a page or the mail, the system chooser opens instead and says so.
     */
    private final View.OnClickListener twitterClickListener = view -> openTwitter(this, view);
    private final View.OnClickListener mailClickListener = view -> openMailClient(this, view);
    private final View.OnClickListener webClickListener = view -> openWebsite(this, view);

    /**
     * ACTION_SENDTO with a mailto URI lets only apps that handle mailto answer; if startActivity
     * throws, for example ActivityNotFoundException, the same intent is retried inside a chooser
     * with no title.
     */
    private static void openMailClient(final SupportFragment fragment, View view) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@trackerapp.example")));
        } catch (Exception exception) {
            fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@trackerapp.example")), null));
        }
    }

    private static void openTwitter(final SupportFragment fragment, View view) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/trackerapp")));
        } catch (Exception exception) {
            fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/trackerapp")), null));
        }
    }

    /**
     * Only the language part is compared, so de-AT and de-CH take the first branch and en-US takes
     * the second; both branches use the same direct-then-chooser pattern.
     */
    private static void openWebsite(final SupportFragment fragment, View view) {
        // German locales get the German start page, all others the main page
        if (Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage())) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/trackerapp/")));
            } catch (Exception exception) {
                fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/trackerapp/")), null));
            }
        } else {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/trackerapp/main-page")));
            } catch (Exception exception) {
                fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/trackerapp/main-page")), null));
            }
        }
    }
}

/*
 * Shows the about screen: a fixed version label, an underlined privacy link that opens
 * AppSettings.privacyUrl through a view intent, and a consent button that starts the consent flow
 * through AppSettings and is hidden when AppSettings.showConsent is false.
 */
package app.settings.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;

import config.AppSettings;
import consent.ConsentListener;

public class AboutFragment extends BaseConfigFragment implements View.OnClickListener, ConsentListener {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that onClick can hand a context to AppSettings.requestConsent; it is set again
        // on each attach.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_apps, container, false);
    }

    @Override
    public final void onConsentFinished() {
    }

    @Override
    public final void onViewCreated(View v) {
        TextView versionApp = v.findViewById(R.id.tv_version);
        versionApp.setText("Version:191.GG");
        TextView privacy= v.findViewById(R.id.tv_privacy);
        privacy.setPaintFlags(privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacy.setOnClickListener(this);
        Button bt_consent = v.findViewById(R.id.bt_consent);
        bt_consent.setOnClickListener(this);
        // The click listener stays registered, but a GONE button takes no space and gets no taps,
        // so the consent branch of onClick runs only while consent is shown.
        if (!AppSettings.showConsent) {
            bt_consent.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.bt_consent) {
            // This fragment is passed as the ConsentListener, and its onConsentFinished does
            // nothing, so the result of the flow does not change this screen.
            AppSettings.requestConsent(context,this);
        } else if (v.getId() == R.id.tv_privacy) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppSettings.privacyUrl)));
        }
    }


}

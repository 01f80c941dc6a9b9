/*
 * onCreateView fetches AudioManager, keeps the label and hooks all three buttons to this
 * fragment's onClick. onClick turns the pressed button into a ringer mode, applies it and redraws
 * the label, and onResume redraws it as well. Both fields are set only in onCreateView, so onClick
 * and showRingerMode depend on it having run first.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.numberlocator.R;

/**
 * Shows the phone's ringer mode and sets it to normal, vibrate or silent through AudioManager.
 */
public class AudioManagerFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the hosting activity; the fragment calls nothing on it.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Taken from the fragment's context each time the view is created.
     */
    public AudioManager audioManager;
    public TextView ringerModeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_manager, container, false);
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        ringerModeView = view.findViewById(R.id.tv_ringer_mode);
        view.findViewById(R.id.btn_ringer_normal).setOnClickListener(this);
        view.findViewById(R.id.btn_ringer_vibrate).setOnClickListener(this);
        view.findViewById(R.id.btn_ringer_silent).setOnClickListener(this);
        return view;
    }

    /**
     * The mode can change while the screen is away (volume keys), so it is read again on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        showRingerMode();
    }

    @Override
    public void onClick(View view) {
        int mode;
        switch (view.getId()) {
            case R.id.btn_ringer_vibrate:
                mode = AudioManager.RINGER_MODE_VIBRATE;
                break;
            case R.id.btn_ringer_silent:
                mode = AudioManager.RINGER_MODE_SILENT;
                break;
            // Any other id, including btn_ringer_normal, falls through to normal.
            default:
                mode = AudioManager.RINGER_MODE_NORMAL;
        }
        try {
            audioManager.setRingerMode(mode);
        } catch (SecurityException e) {
            // Since Android 7 a change into or out of Do Not Disturb needs notification policy
            // access, which only the user can grant.
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
        // The label is read back from AudioManager rather than from mode, so after a refused
        // change it still shows the mode actually in force.
        showRingerMode();
    }

    public void showRingerMode() {
        // Vibrate and silent have their own strings; normal and any other value show the normal
        // string.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
                ringerModeView.setText(R.string.info_ringer_vibrate);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                ringerModeView.setText(R.string.info_ringer_silent);
                break;
            default:
                ringerModeView.setText(R.string.info_ringer_normal);
        }
    }
}

package com.syrelio.driver.util;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.syrelio.driver.data.user.UserRepository;

import java.util.Locale;

/**
 * Voice prompts through Android's TextToSpeech. The app id is not used: Android's engine needs
 * none. Prompts are spoken at the volume the driver keeps in the user
 * repository (percent).
 */
public class SpeechUtil {

    private static TextToSpeech sSpeech;
    private static UserRepository sUserRepository;

    /**
     * Starts a new engine on the given context, closing the one before.
     */
    public static void init(Context context, String appId, UserRepository userRepository) {
        // Stored before the engine starts, so speech can read the volume from it.
        sUserRepository = userRepository;
        if (sSpeech != null) {
            sSpeech.shutdown();
        }
        // The application context keeps this static engine from holding on to an activity.
        sSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                sSpeech.setLanguage(Locale.CHINA);
            }
        });
    }

    /**
     * Speaks text at once, cutting off what was being spoken.
     */
    public static void speech(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Speaking before init starts an engine with the last stored repository.
        if (sSpeech == null) {
            init(context, null, sUserRepository);
        }
        Bundle params = new Bundle();
        if (sUserRepository != null) {
            // Volume is kept in percent; 80 becomes 0.8, the 0 to 1 range the engine takes.
            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, sUserRepository.getSystemVolumeSize() / 100f);
        }
        // QUEUE_FLUSH drops anything still queued; the text doubles as the utterance id.
        sSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, text);
    }

    public static void stop(Context context) {
        if (sSpeech != null) {
            sSpeech.stop();
        }
    }
}

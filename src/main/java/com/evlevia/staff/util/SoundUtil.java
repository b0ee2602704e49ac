package com.evlevia.staff.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundUtil {
    public static SoundPool soundPool;
    public static int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0,voiceIdDing2= 0;
    public static int voiceIdMeiyouziliao,voiceIdDanhaobutong;
    public static void playWarringSound(Context context,int sound, int number){

        // One pool serves every call, so no call leaves a pool of its own behind.
        if (soundPool == null) soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC,0);
        SoundPool sp=soundPool;
        HashMap<Integer,Integer> spMap=new HashMap<Integer,Integer>();
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn= am.getStreamMaxVolume( AudioManager.STREAM_MUSIC);
        float audioCurrentVolumn= am.getStreamVolume(AudioManager.STREAM_MUSIC);
        final float volumnRatio=audioCurrentVolumn/audioMaxVolumn;
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volumnRatio,volumnRatio,1, 1, 1);
                // The playing stream keeps the sample until it ends; the pool lets it go now.
                soundPool.unload(sampleId);
            }
        });
        spMap.put(1, sp.load(context, sound,1));
    }

}

/*
 * Key-value store backed by one MMKV instance with a fixed ID, shared as a single process-wide
 * object. Each getter and setter uses MMKV when it was opened and otherwise passes the same call
 * to SpFallbackStore with the kept context. MMKV is opened once in the constructor, and only
 * getMmkv tries to open it again later.
 */
package com.mg.base;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MmkvStore
{
    public static final String CACHE_ID = "shipin";

    /**
     * Created on the first getInstance call; the context passed then is kept, and contexts from
     * later calls are ignored.
     */
    private static MmkvStore INSTANCE;

    /**
     * Null when opening failed in createMmkv; every accessor checks it on each call to choose MMKV
     * or the fallback.
     */
    private MMKV mmkv;

    private Context context;

    private MmkvStore(Context context)
    {
        this.context = context;
        this.mmkv = createMmkv();
    }

    public static MmkvStore getInstance(Context context)
    {
        if (INSTANCE == null)
        {
            INSTANCE = new MmkvStore(context);
        }
        return INSTANCE;
    }

    /**
     * First tries to open the store directly; if that throws, it initializes MMKV with the kept
     * context and tries once more. Returns null if the second attempt also throws, which sends
     * later calls to the fallback store.
     */
    public MMKV createMmkv()
    {
        MMKV m = null;


        try
        {
            m = MMKV.mmkvWithID(CACHE_ID);
        } catch (Exception e)
        {
            e.printStackTrace();

            try
            {
                MMKV.initialize(context);
                m = MMKV.mmkvWithID(CACHE_ID);
            } catch (Throwable ex)
            {
                ex.printStackTrace();
            }


        }


        return m;
    }

    public boolean contains(String key)
    {
        if (mmkv != null)
        {
            return mmkv.containsKey(key);
        }

        // The same key is looked up in the fallback store, so callers see one API whichever
        // backend is active.
        return SpFallbackStore.getInstance(context).contains(key);
    }

    public boolean getBoolean(String key, boolean defValue)
    {
        if (mmkv != null)
        {
            return mmkv.decodeBool(key, defValue);
        }

        return SpFallbackStore.getInstance(context).getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue)
    {
        if (mmkv != null)
        {
            return mmkv.decodeFloat(key, defValue);
        }

        return SpFallbackStore.getInstance(context).getFloat(key, defValue);
    }

    public int getInt(String key, int defValue)
    {
        if (mmkv != null)
        {
            return mmkv.decodeInt(key, defValue);
        }

        return SpFallbackStore.getInstance(context).getInt(key, defValue);
    }

    public long getLong(String key, long defValue)
    {
        if (mmkv != null)
        {
            return mmkv.decodeLong(key, defValue);
        }

        return SpFallbackStore.getInstance(context).getLong(key, defValue);
    }

    /**
     * Retries creation when the earlier attempt left the field null; if this succeeds, all
     * accessors on this instance use MMKV from then on and no longer consult SpFallbackStore.
     */
    public MMKV getMmkv()
    {
        if (this.mmkv == null)
        {
            mmkv = createMmkv();
        }
        return this.mmkv;
    }

    public String getString(String key, String defValue)
    {
        if (mmkv != null)
        {
            return mmkv.decodeString(key, defValue);
        }

        return SpFallbackStore.getInstance(context).getString(key, defValue);
    }


    public void putFloat(String key, float value)
    {
        if (mmkv != null)
        {
            mmkv.encode(key, value);
            return;
        }

        SpFallbackStore.getInstance(context).putFloat(key, value);
    }

    public void putInt(String key, int value)
    {
        if (mmkv != null)
        {
            mmkv.encode(key, value);
            return;
        }

        SpFallbackStore.getInstance(context).putInt(key, value);
    }

    public void putLong(String key, long value)
    {
        if (mmkv != null)
        {
            mmkv.encode(key, value);
            return;
        }

        SpFallbackStore.getInstance(context).putLong(key, value);
    }


    public void putString(String key, String value)
    {
        if (mmkv != null)
        {
            mmkv.encode(key, value);
            return;
        }

        SpFallbackStore.getInstance(context).putString(key, value);
    }

    public void putBoolean(String key, boolean value)
    {
        if (mmkv != null)
        {
            mmkv.encode(key, value);
            return;
        }

        SpFallbackStore.getInstance(context).putBoolean(key, value);
    }
}

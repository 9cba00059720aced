/*
 * Robolectric tests that drive text translation, image recognition and the OCR engines against the
 * test backend that TestApps provides. Each test signs in through TestApps.signInWithKeys. It
 * picks an engine by storing translate_type in MmkvStore and reloading the shared
 * TranslationManager, then blocks on an Outcome that records whichever callback fires first. The
 * backend marks a translation with the target's code, so "hello" into French comes back as "[fr]
 * hello", which is the string the assertions compare.
 */
package com.mg.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateApiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import translator.TranslateCallback;
import translator.TranslateRequest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranslationCoreTest {

    private Context context;

    /** What a callback received: a result or an error code. */
    static class Outcome implements TranslateCallback, OcrCallback {
        /**
         * Every callback except onStatus sets this flag, so await returns after the first success
         * or failure. It is volatile because callbacks may arrive on another thread than the
         * waiting test.
         */
        volatile boolean done;
        volatile TranslateRequest request;
        volatile List<OcrResultVO> ocr;
        /**
         * Stays 0 unless onFail ran, so a nonzero value marks a failure.
         */
        volatile int code;

        @Override
        public void onSuccess(TranslateRequest request, boolean isOffline) {
            this.request = request;
            done = true;
        }

        @Override
        public void onSuccess(List<OcrResultVO> result, String fullText, Bitmap srcBitmap, boolean isWHRotate, int width, int height, boolean isAutoDetectLang) {
            // Keeps its own list rather than the engine's reference, so the test reads exactly
            // what was delivered.
            ocr = new ArrayList<>(result);
            done = true;
        }

        @Override
        public void onFail(int code, String message) {
            this.code = code;
            done = true;
        }

        @Override
        public void onStatus(int code, String message) {
        }

        Outcome await() throws InterruptedException {
            TestApps.waitFor(() -> done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestApps.signInWithKeys(context);
    }

    private TranslationManager managerWithType(int type) {
        // The type is written before reload so the singleton rereads it. The same instance comes
        // back for every type, so later calls in one test switch the engine of a manager obtained
        // earlier.
        MmkvStore.getInstance(context).putInt("translate_type", type);
        TranslationManager manager = TranslationManager.getInstance(context);
        manager.reload();
        return manager;
    }


    private String translate(TranslationManager manager, String target, String text) throws Exception {
        Outcome outcome = new Outcome();
        manager.translateText("English", target, text, outcome);
        outcome.await();
        // Folds both outcomes into one string so a single assertEquals covers success and failure;
        // for example, a failure with code 7000 becomes "fail 7000".
        return outcome.request == null ? "fail " + outcome.code : outcome.request.getResult();
    }

    @Test
    public void eachOfferedTranslateTypeTranslatesText() throws Exception {
        assertEquals("[fr] hello", translate(managerWithType(2), "French", "hello"));
        assertEquals("[fr] hello", translate(managerWithType(1), "French", "hello"));
        assertEquals("[fr] hello", translate(managerWithType(22), "French", "hello"));
        // offline: the model must be downloaded first, as the download view does on code 7000
        TranslationManager offline = managerWithType(3);
        assertEquals("fail 7000", translate(offline, "French", "hello"));
        // updateLanguages comes before downloadModel so the download is for the English→French
        // pair that the next translation asks for.
        app.translate.MlKitTranslator mlKit = new app.translate.MlKitTranslator(context);
        mlKit.updateLanguages("English", "French");
        // A one-element array lets the lambda set the flag, since a lambda cannot assign a local
        // variable.
        boolean[] downloaded = new boolean[1];
        // The error callback does nothing, so a failed download shows up as a waitFor timeout
        // rather than a wrong result.
        mlKit.downloadModel(v -> downloaded[0] = true, e -> { });
        TestApps.waitFor(() -> downloaded[0]);
        assertEquals("[fr] hello", translate(offline, "French", "hello"));
    }

    @Test
    public void unknownTargetLanguageFailsWithTheEnginesCode() throws Exception {
        TranslationManager manager = managerWithType(2);
        Outcome ocr = new Outcome();
        // Recognition with an unknown target language ends in onFail with -100, not in an OCR
        // result.
        manager.recognizeImage(TestApps.page(2), "English", "Klingon", 0, 0, ocr);
        assertEquals(-100, ocr.await().code);
        // the failed request is handed to every other channel before it fails
        assertEquals("fail -100", translate(manager, "Klingon", "hello"));
        // a request that no channel has failed yet may go to any channel
        assertNotNull(TranslateApiHelper.selectTranslator(context, new TranslateRequest("English", "French", "hello"), false));
        // engine 21, the VIP translator, supports no language and answers with its own code
        Outcome vip = new Outcome();
        managerWithType(21).recognizeImage(TestApps.page(2), "English", "French", 0, 0, vip);
        assertEquals(-301, vip.await().code);
    }

    /** TranslationManager sends a language flagged 8 or 9 to the engine of that flag. */
    @Test
    public void cloudOcrEnginesFindTheTextRegions() throws Exception {
        // Flags 8 and 9 go straight to OcrFactory, without TranslationManager's language routing.
        for (int flag : new int[]{8, 9}) {
            Outcome outcome = new Outcome();
            com.mg.translation.ocr.OcrFactory.create(context, flag).recognize(TestApps.page(2), "English", "French", 0, 0, outcome);
            outcome.await();
            // Page 2 is expected to hold two text regions. The next check requires the first
            // region to reach from x ≤ 20 to x ≥ 300, so a region cut short fails.
            assertEquals("engine " + flag, 2, outcome.ocr.size());
            OcrResultVO first = outcome.ocr.get(0);
            assertTrue(first.getSourceStr().length() > 0);
            assertTrue("engine " + flag + " " + first.getRect(), first.getRect().left <= 20 && first.getRect().right >= 300);
        }
    }

    @Test
    public void baiduOcrRefreshesAStaleTokenOnce() throws Exception {
        // Seeding an invalid token makes engine 1's first request fail authorisation, which forces
        // a token fetch.
        MmkvStore.getInstance(context).putString("accessToken", "stale-token");
        int tokenCalls = tokenCalls();
        Outcome outcome = new Outcome();
        com.mg.translation.ocr.OcrFactory.create(context, 1).recognize(TestApps.page(2), "English", "French", 0, 0, outcome);
        outcome.await();
        assertEquals(2, outcome.ocr.size());
        // Exactly one more oauth request is allowed: none means the stale token was used, and two
        // or more mean a repeated refresh.
        assertEquals(tokenCalls + 1, tokenCalls());
        assertTrue(!"stale-token".equals(MmkvStore.getInstance(context).getString("accessToken", null)));
    }

    private int tokenCalls() throws Exception {
        int n = 0;
        // Counts recorded backend requests whose text contains "oauth". The list is copied first
        // so requests recorded meanwhile do not disturb the loop.
        for (String call : new ArrayList<>(TestApps.standIn().vendors.calls)) {
            if (call.contains("oauth")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void translateImageGivesEachRegionItsTranslation() throws Exception {
        // The regions carry only source text, so the test checks translation alone, with
        // recognition skipped.
        List<OcrResultVO> regions = new ArrayList<>();
        for (String text : new String[]{"one", "two"}) {
            OcrResultVO vo = new OcrResultVO();
            vo.setSourceStr(text);
            regions.add(vo);
        }
        Outcome outcome = new Outcome();
        managerWithType(2).translateImage(TestApps.page(2), "English", "French", 0, 0, regions, outcome);
        outcome.await();
        // translateImage writes each translation into the OcrResultVO objects passed in, in the
        // same order.
        assertEquals("[fr] one", regions.get(0).getDestStr());
        assertEquals("[fr] two", regions.get(1).getDestStr());
    }
}

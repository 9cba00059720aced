/*
 * Round-trips the translation history through TranslateRepository2. Classifies and their results
 * are added, listed by flag, edited, renamed and deleted. Each repository call returns LiveData,
 * and TestApps.await idles the main looper until a value is posted. The checks show that results
 * are filtered by both flag and classify id, and that deleting a classify removes only its own
 * results.
 */
package com.mg.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.mg.base.TestApps;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslateRepository2Test {

    private static TranslateResultVO result(long classId, int flag, String from, String to) {
        // Languages are fixed and the time is now; only the classify id, flag and the two texts
        // vary between results.
        TranslateResultVO vo = new TranslateResultVO();
        vo.setClassId(classId);
        vo.setFlag(flag);
        vo.setFromContent(from);
        vo.setToContent(to);
        vo.setFromCountry("English");
        vo.setToCountry("French");
        vo.setCurTime(System.currentTimeMillis());
        return vo;
    }

    /** Results as the DAO sees them now: a fresh LiveData each time. */
    private static List<TranslateResultVO> results(TranslateRepository2 repo, int flag, long classId) throws Exception {
        // Asking for new LiveData on each call makes every read reflect the rows as they are after
        // the latest change.
        LiveData<List<TranslateResultVO>> live = repo.getResults(flag, classId);
        return TestApps.await(live);
    }

    @Test
    public void historyKeepsClassifiesAndTheirResults() throws Exception {
        TranslateRepository2 repo = new TranslateRepository2(RuntimeEnvironment.getApplication());
        // Each addClassify returns the new row's id; flag 1 and flag 2 keep the two classifies in
        // separate lists.
        long ocrClass = TestApps.await(repo.addClassify(1));
        long speechClass = TestApps.await(repo.addClassify(2));
        assertTrue(TestApps.await(repo.addResult(result(ocrClass, 1, "hello", "bonjour"))));
        assertTrue(TestApps.await(repo.addResult(result(ocrClass, 1, "cat", "chat"))));
        assertTrue(TestApps.await(repo.addResult(result(speechClass, 2, "dog", "chien"))));

        List<TranslateClassifyVO> ocrClasses = TestApps.await(repo.getClassifies(1));
        // Only the flag-1 classify is listed under flag 1.
        assertEquals(1, ocrClasses.size());
        assertEquals(ocrClass, ocrClasses.get(0).get_id().longValue());
        List<TranslateResultVO> ocrResults = results(repo, 1, ocrClass);
        assertEquals(2, ocrResults.size());
        // the flag must match too: the speech classify's result is not listed under flag 1
        assertEquals(0, results(repo, 1, speechClass).size());

        // a result is updated (deleteResult is an @Update)
        TranslateResultVO edited = ocrResults.get(0);
        // The edited object goes back through deleteResult, and the reread shows the new text
        // stored.
        edited.setToContent("salut");
        assertTrue(TestApps.await(repo.deleteResult(edited)));
        assertEquals("salut", results(repo, 1, ocrClass).get(0).getToContent());

        // a classify is renamed
        TranslateClassifyVO classify = ocrClasses.get(0);
        classify.setName("Trip");
        // After the rename, a fresh read of the flag-1 classifies shows the new name.
        assertTrue(TestApps.await(repo.updateClassify(classify)));
        assertEquals("Trip", TestApps.await(repo.getClassifies(1)).get(0).getName());

        // a single result is deleted by id
        assertTrue(TestApps.await(repo.deleteResultById(edited.get_id())));
        // Two results were stored under this classify, so one remains.
        assertEquals(1, results(repo, 1, ocrClass).size());

        // deleting a classify deletes its results; the other classify keeps its own
        assertTrue(TestApps.await(repo.deleteClassify(ocrClass, 1)));
        // With its classify gone, flag 1 lists nothing, while the speech classify still has its
        // one result.
        assertEquals(0, TestApps.await(repo.getClassifies(1)).size());
        assertEquals(0, results(repo, 1, ocrClass).size());
        assertEquals(1, results(repo, 2, speechClass).size());
    }
}

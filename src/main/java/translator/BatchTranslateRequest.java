package translator;

import android.graphics.Bitmap;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

/**
 * The texts recognised in an image: the translator writes each one's translation into its
 * OcrResultVO.
 */
public class BatchTranslateRequest extends TranslateRequest {

    private final List<OcrResultVO> ocrResults;

    public BatchTranslateRequest(Bitmap bitmap, List<OcrResultVO> ocrResults, int displayMode, int displayColor,
                                 String fromLanguage, String toLanguage) {
        super(fromLanguage, toLanguage, null);
        this.ocrResults = ocrResults;
    }

    public List<OcrResultVO> getOcrResults() {
        return ocrResults;
    }
}

package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferSlipManager;

/**
 * 定期計上
 */
public interface APMonthlyPatternSlipManager extends MonthlyPatternTransferSlipManager {
}

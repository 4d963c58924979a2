package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;

/**
 * 定期取引
 */
public interface APMonthlyPatternTradeManager extends MonthlyPatternTransferTradeManager {

}

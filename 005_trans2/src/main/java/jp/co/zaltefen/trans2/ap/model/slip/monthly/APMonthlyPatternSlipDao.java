package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipDao;

/**
 * 買掛定期計上のDB操作インターフェイス
 */
public interface APMonthlyPatternSlipDao extends MonthlyPatternSlipDao {

}

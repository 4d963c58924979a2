package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipDaoImpl;

/**
 * The monthly pattern deals of AP (AP0480): kept in the same deal and division tables as those of GL.
 */
public class APMonthlyPatternSlipDaoImpl extends MonthlyPatternSlipDaoImpl implements APMonthlyPatternSlipDao {
}

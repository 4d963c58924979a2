package jp.co.zaltefen.trans2.model.slip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipDetailError;

/**
 * Checks the vessel and voyage of the slip lines against the fleet movements (HW_VOY_MST): a line
 * with a vessel (management 1) and a voyage (management 2 with the setting trans.GL0510.use.knr2,
 * else management 3) needs a movement of that vessel and voyage, whose period (SPN_DATE to
 * KNK_DATE, open where empty) holds the line's occurrence date (else its slip date).
 */
public class SlipFleetMovementChecker extends TModel {

	/** Whether the voyage is management 2 (else 3) */
	protected static final boolean isUseManagement2 = ServerConfig.isFlagOn("trans.GL0510.use.knr2");

	/**
	 * @param slip slip
	 * @return the errors of the lines (empty when none)
	 * @throws TException
	 */
	public List<Message> checkFleetMovement(Slip slip) throws TException {
		List<Message> list = new ArrayList<Message>();
		CompanyManager cm = getComponent(CompanyManager.class);
		int row = 0;
		for (SWK_DTL dtl : slip.getDetails()) {
			row++;
			String vessel = dtl.getSWK_KNR_CODE_1();
			String voyage = isUseManagement2 ? dtl.getSWK_KNR_CODE_2() : dtl.getSWK_KNR_CODE_3();
			if (dtl.isAutoDetail() || Util.isNullOrEmpty(vessel) || Util.isNullOrEmpty(voyage)) {
				continue;
			}
			String company = Util.isNullOrEmpty(dtl.getSWK_K_KAI_CODE()) ? slip.getCompanyCode() : dtl
					.getSWK_K_KAI_CODE();
			SlipError target = isUseManagement2 ? SlipError.KNR_CODE_2 : SlipError.KNR_CODE_3;
			AccountConfig conf = cm.get(company).getAccountConfig();
			String name = isUseManagement2 ? conf.getManagement2Name() : conf.getManagement3Name();

			@SuppressWarnings("rawtypes")
			List<Map> movements = SlipSql.select(Map.class,
					"SELECT SPN_DATE, KNK_DATE FROM HW_VOY_MST WHERE KAI_CODE = ? AND KNR_CODE_1 = ? AND KNR_CODE_X = ?",
					company, vessel, voyage);
			if (movements.isEmpty()) {
				list.add(new SlipDetailError(dtl, SlipDetailError.ErrorType.NOT_FOUND, target, "I00079", row, name,
						voyage));
				continue;
			}
			Date date = dtl.getHAS_DATE() != null ? dtl.getHAS_DATE() : dtl.getSWK_DEN_DATE();
			if (date == null) {
				continue;
			}
			boolean in = false;
			for (@SuppressWarnings("rawtypes")
			Map m : movements) {
				if (Util.isSmallerThenByYMDNVL((Date) m.get("SPN_DATE"), date)
						&& Util.isSmallerThenByYMDNVL(date, (Date) m.get("KNK_DATE"))) {
					in = true;
					break;
				}
			}
			if (!in) {
				list.add(new SlipDetailError(dtl, SlipDetailError.ErrorType.TERM_OUT, target, "I00080", row, name,
						voyage));
			}
		}
		return list;
	}
}

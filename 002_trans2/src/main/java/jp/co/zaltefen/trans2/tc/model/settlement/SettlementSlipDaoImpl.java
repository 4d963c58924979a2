package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Settlement slip DAO implementation.
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

	/**
	 * Inserts one settlement slip header. When an estimate slip number is set, it also points that
	 * estimate slip's S_ columns at the new header. Both statements run on one connection from
	 * DBUtil, which is closed whether or not they succeed.
	 */
	@Override
	public void insertTC_HDR(TC_HDR bean) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// The column list below has 96 names and the VALUES list has 96 placeholders in the
			// same order. Adding, removing or moving a column needs the same edit in both lists.
			sql.add(" INSERT INTO TC_HDR ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , VOUCHER_DATE ");
			sql.add(" , VOUCHER_NO ");
			sql.add(" , UPD_CNT ");
			sql.add(" , KSN_KBN ");
			sql.add(" , BR_KBN ");
			sql.add(" , SA_KBN ");
			sql.add(" , COMPANY_CODE ");
			sql.add(" , CHARTERER_CODE ");
			sql.add(" , TJK_CODE ");
			sql.add(" , VESSEL_CODE ");
			sql.add(" , CP_DATE ");
			sql.add(" , DEL_DATE ");
			sql.add(" , BASE_TIME_KBN ");
			sql.add(" , REMARK ");
			sql.add(" , CUR_CODE ");
			sql.add(" , CUR_RATE ");
			sql.add(" , PAY_DATE ");
			sql.add(" , PAY_FORM ");
			sql.add(" , HIRE_ADJ_REMARKS ");
			sql.add(" , HIRE_ADJ_DR ");
			sql.add(" , HIRE_ADJ_CR ");
			sql.add(" , HIRE_ADJ_EX_RATE ");
			sql.add(" , HIRE_ADJ_DR_J ");
			sql.add(" , HIRE_ADJ_CR_J ");
			sql.add(" , HIRE_TTL_DR ");
			sql.add(" , HIRE_TTL_CR ");
			sql.add(" , HIRE_TTL_DR_J ");
			sql.add(" , HIRE_TTL_CR_J ");
			sql.add(" , CMMN_TTL_DR ");
			sql.add(" , CMMN_TTL_CR ");
			sql.add(" , CMMN_TTL_DR_J ");
			sql.add(" , CMMN_TTL_CR_J ");
			sql.add(" , OTHERS_TTL_DR ");
			sql.add(" , OTHERS_TTL_CR ");
			sql.add(" , OTHERS_TTL_DR_J ");
			sql.add(" , OTHERS_TTL_CR_J ");
			sql.add(" , TTL_DR ");
			sql.add(" , TTL_CR ");
			sql.add(" , TTL_DR_J ");
			sql.add(" , TTL_CR_J ");
			sql.add(" , BALANCE_DR ");
			sql.add(" , BALANCE_CR ");
			sql.add(" , BALANCE_EX_RATE ");
			sql.add(" , BALANCE_DR_J ");
			sql.add(" , BALANCE_CR_J ");
			sql.add(" , EX_GAIN_OR_LOSS_DR_J ");
			sql.add(" , EX_GAIN_OR_LOSS_CR_J ");
			sql.add(" , S_KAI_CODE ");
			sql.add(" , S_VOUCHER_DATE ");
			sql.add(" , S_VOUCHER_NO ");
			sql.add(" , SHR_KBN ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" , OW_VOUCHER_NO ");
			sql.add(" , DEP_CODE ");
			sql.add(" , PAY_KBN ");
			sql.add(" , HIRE_ADJ_ITEM_CODE ");
			sql.add(" , HIRE_ADJ_TAX_CODE ");
			sql.add(" , HIRE_ADJ_TAX_CALC ");
			sql.add(" , HIRE_ADJ_DR_TAX ");
			sql.add(" , HIRE_ADJ_CR_TAX ");
			sql.add(" , HIRE_ADJ_DR_TAX_J ");
			sql.add(" , HIRE_ADJ_CR_TAX_J ");
			sql.add(" , HIRE_TTL_DR_TAX ");
			sql.add(" , HIRE_TTL_CR_TAX ");
			sql.add(" , HIRE_TTL_DR_TAX_J ");
			sql.add(" , HIRE_TTL_CR_TAX_J ");
			sql.add(" , CMMN_TTL_DR_TAX ");
			sql.add(" , CMMN_TTL_CR_TAX ");
			sql.add(" , CMMN_TTL_DR_TAX_J ");
			sql.add(" , CMMN_TTL_CR_TAX_J ");
			sql.add(" , OTHERS_TTL_DR_TAX ");
			sql.add(" , OTHERS_TTL_CR_TAX ");
			sql.add(" , OTHERS_TTL_DR_TAX_J ");
			sql.add(" , OTHERS_TTL_CR_TAX_J ");
			sql.add(" , BODBOR_TTL_DR ");
			sql.add(" , BODBOR_TTL_CR ");
			sql.add(" , BODBOR_TTL_DR_J ");
			sql.add(" , BODBOR_TTL_CR_J ");
			sql.add(" , BODBOR_TTL_DR_TAX ");
			sql.add(" , BODBOR_TTL_CR_TAX ");
			sql.add(" , BODBOR_TTL_DR_TAX_J ");
			sql.add(" , BODBOR_TTL_CR_TAX_J ");
			sql.add(" , TTL_DR_TAX ");
			sql.add(" , TTL_CR_TAX ");
			sql.add(" , TTL_DR_TAX_J ");
			sql.add(" , TTL_CR_TAX_J ");
			sql.add(" , HIRE_ADJ_KNR_CODE_1 ");
			sql.add(" , HIRE_ADJ_KNR_CODE_2 ");
			sql.add(" , HIRE_ADJ_KNR_CODE_3 ");
			sql.add(" , HIRE_ADJ_KNR_CODE_4 ");
			sql.add(" , HIRE_ADJ_KNR_CODE_5 ");
			sql.add(" , HIRE_ADJ_KNR_CODE_6 ");
			sql.add(" ) VALUES ( ");
			sql.add("   ? ", bean.getKAI_CODE());
			sql.add(" , ? ", bean.getVOUCHER_DATE());
			sql.add(" , ? ", bean.getVOUCHER_NO());
			sql.add(" , ? ", bean.getUPD_CNT());
			sql.add(" , ? ", bean.getKSN_KBN());
			sql.add(" , ? ", bean.getBR_KBN());
			sql.add(" , ? ", bean.getSA_KBN());
			sql.add(" , ? ", bean.getCOMPANY_CODE());
			sql.add(" , ? ", bean.getCHARTERER_CODE());
			sql.add(" , ? ", bean.getTJK_CODE());
			sql.add(" , ? ", bean.getVESSEL_CODE());
			sql.add(" , ? ", bean.getCP_DATE());
			// DEL_DATE is bound with adt, as INP_DATE and UPD_DATE are, while the other dates here
			// use add. Keep each column's binding method when editing.
			sql.adt(" , ? ", bean.getDEL_DATE());
			sql.add(" , ? ", bean.getBASE_TIME_KBN());
			sql.add(" , ? ", bean.getREMARK());
			sql.add(" , ? ", bean.getCUR_CODE());
			sql.add(" , ? ", bean.getCUR_RATE());
			sql.add(" , ? ", bean.getPAY_DATE());
			sql.add(" , ? ", bean.getPAY_FORM());
			sql.add(" , ? ", bean.getHIRE_ADJ_REMARKS());
			sql.add(" , ? ", bean.getHIRE_ADJ_DR());
			sql.add(" , ? ", bean.getHIRE_ADJ_CR());
			sql.add(" , ? ", bean.getHIRE_ADJ_EX_RATE());
			sql.add(" , ? ", bean.getHIRE_ADJ_DR_J());
			sql.add(" , ? ", bean.getHIRE_ADJ_CR_J());
			sql.add(" , ? ", bean.getHIRE_TTL_DR());
			sql.add(" , ? ", bean.getHIRE_TTL_CR());
			sql.add(" , ? ", bean.getHIRE_TTL_DR_J());
			sql.add(" , ? ", bean.getHIRE_TTL_CR_J());
			sql.add(" , ? ", bean.getCMMN_TTL_DR());
			sql.add(" , ? ", bean.getCMMN_TTL_CR());
			sql.add(" , ? ", bean.getCMMN_TTL_DR_J());
			sql.add(" , ? ", bean.getCMMN_TTL_CR_J());
			sql.add(" , ? ", bean.getOTHERS_TTL_DR());
			sql.add(" , ? ", bean.getOTHERS_TTL_CR());
			sql.add(" , ? ", bean.getOTHERS_TTL_DR_J());
			sql.add(" , ? ", bean.getOTHERS_TTL_CR_J());
			sql.add(" , ? ", bean.getTTL_DR());
			sql.add(" , ? ", bean.getTTL_CR());
			sql.add(" , ? ", bean.getTTL_DR_J());
			sql.add(" , ? ", bean.getTTL_CR_J());
			sql.add(" , ? ", bean.getBALANCE_DR());
			sql.add(" , ? ", bean.getBALANCE_CR());
			sql.add(" , ? ", bean.getBALANCE_EX_RATE());
			sql.add(" , ? ", bean.getBALANCE_DR_J());
			sql.add(" , ? ", bean.getBALANCE_CR_J());
			sql.add(" , ? ", bean.getEX_GAIN_OR_LOSS_DR_J());
			sql.add(" , ? ", bean.getEX_GAIN_OR_LOSS_CR_J());
			sql.add(" , ? ", bean.getS_KAI_CODE());
			sql.add(" , ? ", bean.getS_VOUCHER_DATE());
			sql.add(" , ? ", bean.getS_VOUCHER_NO());
			sql.add(" , ? ", bean.getSHR_KBN());
			sql.adt(" , ? ", bean.getINP_DATE());
			sql.adt(" , ? ", bean.getUPD_DATE());
			// PRG_ID and USR_ID come from the current program and user, not from the bean, so any
			// values the bean holds for them are never written.
			sql.add(" , ? ", getProgramCode());
			sql.add(" , ? ", getUserCode());
			sql.add(" , ? ", bean.getOW_VOUCHER_NO());
			sql.add(" , ? ", bean.getDEP_CODE());
			sql.add(" , ? ", bean.getPAY_KBN());
			sql.add(" , ? ", bean.getHIRE_ADJ_ITEM_CODE());
			sql.add(" , ? ", bean.getHIRE_ADJ_TAX_CODE());
			sql.add(" , ? ", bean.getHIRE_ADJ_TAX_CALC());
			sql.add(" , ? ", bean.getHIRE_ADJ_DR_TAX());
			sql.add(" , ? ", bean.getHIRE_ADJ_CR_TAX());
			sql.add(" , ? ", bean.getHIRE_ADJ_DR_TAX_J());
			sql.add(" , ? ", bean.getHIRE_ADJ_CR_TAX_J());
			sql.add(" , ? ", bean.getHIRE_TTL_DR_TAX());
			sql.add(" , ? ", bean.getHIRE_TTL_CR_TAX());
			sql.add(" , ? ", bean.getHIRE_TTL_DR_TAX_J());
			sql.add(" , ? ", bean.getHIRE_TTL_CR_TAX_J());
			sql.add(" , ? ", bean.getCMMN_TTL_DR_TAX());
			sql.add(" , ? ", bean.getCMMN_TTL_CR_TAX());
			sql.add(" , ? ", bean.getCMMN_TTL_DR_TAX_J());
			sql.add(" , ? ", bean.getCMMN_TTL_CR_TAX_J());
			sql.add(" , ? ", bean.getOTHERS_TTL_DR_TAX());
			sql.add(" , ? ", bean.getOTHERS_TTL_CR_TAX());
			sql.add(" , ? ", bean.getOTHERS_TTL_DR_TAX_J());
			sql.add(" , ? ", bean.getOTHERS_TTL_CR_TAX_J());
			sql.add(" , ? ", bean.getBODBOR_TTL_DR());
			sql.add(" , ? ", bean.getBODBOR_TTL_CR());
			sql.add(" , ? ", bean.getBODBOR_TTL_DR_J());
			sql.add(" , ? ", bean.getBODBOR_TTL_CR_J());
			sql.add(" , ? ", bean.getBODBOR_TTL_DR_TAX());
			sql.add(" , ? ", bean.getBODBOR_TTL_CR_TAX());
			sql.add(" , ? ", bean.getBODBOR_TTL_DR_TAX_J());
			sql.add(" , ? ", bean.getBODBOR_TTL_CR_TAX_J());
			sql.add(" , ? ", bean.getTTL_DR_TAX());
			sql.add(" , ? ", bean.getTTL_CR_TAX());
			sql.add(" , ? ", bean.getTTL_DR_TAX_J());
			sql.add(" , ? ", bean.getTTL_CR_TAX_J());
			sql.add(" , ? ", bean.getHIRE_ADJ_KNR_CODE_1());
			sql.add(" , ? ", bean.getHIRE_ADJ_KNR_CODE_2());
			sql.add(" , ? ", bean.getHIRE_ADJ_KNR_CODE_3());
			sql.add(" , ? ", bean.getHIRE_ADJ_KNR_CODE_4());
			sql.add(" , ? ", bean.getHIRE_ADJ_KNR_CODE_5());
			sql.add(" , ? ", bean.getHIRE_ADJ_KNR_CODE_6());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

			// Link the estimate slip to this settlement slip
			// (company code, slip date and slip number).
			if (Util.isNullOrEmpty(bean.getEstimateSlipNo()) == false) {
				// This is a separate statement object, so none of the insert's bound values carry
				// over into the update.
				SQLCreator updSQL = new SQLCreator();
				updSQL.add(" UPDATE TC_HDR ");
				updSQL.add(" SET ");
				updSQL.add("   S_KAI_CODE     = ?", bean.getKAI_CODE());
				updSQL.add("  ,S_VOUCHER_DATE = ?", bean.getVOUCHER_DATE());
				updSQL.add("  ,S_VOUCHER_NO   = ?", bean.getVOUCHER_NO());
				// Current program
				updSQL.add("  ,PRG_ID         = ?", getProgramCode());
				// Current login user
				updSQL.add("  ,USR_ID         = ?", getUserCode());
				// Use the update date if set, otherwise the input date.
				updSQL.adt("  ,UPD_DATE       = ?", ((Util.isNullOrEmpty(bean.getUPD_DATE()) == false) ? bean.getUPD_DATE() : bean.getINP_DATE()));

				// "1 = 1" lets every condition below begin with AND. The estimate slip is matched
				// on company code and slip number only; its slip date is not part of the
				// condition.
				updSQL.add(" WHERE 1 = 1 ");
				updSQL.add(" AND   KAI_CODE   = ?", bean.getKAI_CODE());
				updSQL.add(" AND   VOUCHER_NO = ?", bean.getEstimateSlipNo());

				DBUtil.execute(conn, updSQL);
			}
		} catch (Exception e) {
			// Any failure, checked or runtime, leaves as a TException. If the insert fails, the
			// link update is never attempted.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts one hire detail row per list element, in list order, on one connection. An empty
	 * list opens and closes the connection and writes nothing. A null list throws inside the loop
	 * and comes back as a TException.
	 */
	@Override
	public void insertTC_DTL_HIRE(List<TC_DTL_HIRE> dtlHirelist) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = null;

			for (TC_DTL_HIRE bean : dtlHirelist) {

				// Each row gets a new SQLCreator, so each statement carries only that row's bound
				// values.
				sql = new SQLCreator();

				// There are 35 columns here and 35 placeholders below, matched by position.
				sql.add(" INSERT INTO TC_DTL_HIRE ( ");
				sql.add("   KAI_CODE ");
				sql.add(" , VOUCHER_DATE ");
				sql.add(" , VOUCHER_NO ");
				sql.add(" , DTL_NO ");
				sql.add(" , DTL_TYPE ");
				sql.add(" , HIRE_FROM ");
				sql.add(" , HIRE_TO ");
				sql.add(" , HIRE_RATE ");
				sql.add(" , HIRE_DAYS ");
				sql.add(" , HIRE_DR ");
				sql.add(" , HIRE_CR ");
				sql.add(" , HIRE_EX_RATE ");
				sql.add(" , HIRE_DR_J ");
				sql.add(" , HIRE_CR_J ");
				sql.add(" , HIRE_REMARKS ");
				sql.add(" , VESSEL_CODE ");
				sql.add(" , TC_HIRE_SEQ ");
				sql.add(" , TC_SCHDL_NO ");
				sql.add(" , INP_DATE ");
				sql.add(" , UPD_DATE ");
				sql.add(" , PRG_ID ");
				sql.add(" , USR_ID ");
				sql.add(" , ITEM_CODE ");
				sql.add(" , TAX_CODE ");
				sql.add(" , TAX_CALC_KBN ");
				sql.add(" , HIRE_DR_TAX ");
				sql.add(" , HIRE_CR_TAX ");
				sql.add(" , HIRE_DR_TAX_J ");
				sql.add(" , HIRE_CR_TAX_J ");
				sql.add(" , KNR_CODE_1 ");
				sql.add(" , KNR_CODE_2 ");
				sql.add(" , KNR_CODE_3 ");
				sql.add(" , KNR_CODE_4 ");
				sql.add(" , KNR_CODE_5 ");
				sql.add(" , KNR_CODE_6 ");
				sql.add(" ) VALUES ( ");
				sql.add("   ? ", bean.getKAI_CODE());
				sql.add(" , ? ", bean.getVOUCHER_DATE());
				sql.add(" , ? ", bean.getVOUCHER_NO());
				sql.add(" , ? ", bean.getDTL_NO());
				sql.add(" , ? ", bean.getDTL_TYPE());
				// HIRE_FROM and HIRE_TO, like INP_DATE and UPD_DATE, are bound with adt rather
				// than add.
				sql.adt(" , ? ", bean.getHIRE_FROM());
				sql.adt(" , ? ", bean.getHIRE_TO());
				sql.add(" , ? ", bean.getHIRE_RATE());
				sql.add(" , ? ", bean.getHIRE_DAYS());
				sql.add(" , ? ", bean.getHIRE_DR());
				sql.add(" , ? ", bean.getHIRE_CR());
				sql.add(" , ? ", bean.getHIRE_EX_RATE());
				sql.add(" , ? ", bean.getHIRE_DR_J());
				sql.add(" , ? ", bean.getHIRE_CR_J());
				sql.add(" , ? ", bean.getHIRE_REMARKS());
				sql.add(" , ? ", bean.getVESSEL_CODE());
				sql.add(" , ? ", bean.getTC_HIRE_SEQ());
				sql.add(" , ? ", bean.getTC_SCHDL_NO());
				sql.adt(" , ? ", bean.getINP_DATE());
				sql.adt(" , ? ", bean.getUPD_DATE());
				sql.add(" , ? ", getProgramCode());
				sql.add(" , ? ", getUserCode());
				sql.add(" , ? ", bean.getITEM_CODE());
				sql.add(" , ? ", bean.getTAX_CODE());
				sql.add(" , ? ", bean.getTAX_CALC_KBN());
				sql.add(" , ? ", bean.getHIRE_DR_TAX());
				sql.add(" , ? ", bean.getHIRE_CR_TAX());
				sql.add(" , ? ", bean.getHIRE_DR_TAX_J());
				sql.add(" , ? ", bean.getHIRE_CR_TAX_J());
				sql.add(" , ? ", bean.getKNR_CODE_1());
				sql.add(" , ? ", bean.getKNR_CODE_2());
				sql.add(" , ? ", bean.getKNR_CODE_3());
				sql.add(" , ? ", bean.getKNR_CODE_4());
				sql.add(" , ? ", bean.getKNR_CODE_5());
				sql.add(" , ? ", bean.getKNR_CODE_6());
				sql.add(" ) ");

				// If a row fails, the loop stops there and later rows are not attempted.
				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

}

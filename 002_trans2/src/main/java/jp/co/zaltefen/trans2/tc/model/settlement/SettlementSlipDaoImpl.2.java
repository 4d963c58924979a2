package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Settlement slip DAO.
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

	/**
	 * Inserts one off-hire detail row on its own connection, which is always released in the
	 * finally block. Columns and VALUES are matched by position, so a new column needs a fragment
	 * at the same place in both lists.
	 */
	@Override
	public void insertTC_DTL_OFF_HIRE(TC_DTL_OFF_HIRE bean) throws TException {

		// This call sits outside the try, so a failure here reaches the caller as DBUtil threw it,
		// without TException wrapping and without the finally block.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = null;

			sql = new SQLCreator();
			sql.add(" INSERT INTO TC_DTL_OFF_HIRE ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , VOUCHER_DATE ");
			sql.add(" , VOUCHER_NO ");
			sql.add(" , DTL_NO ");
			sql.add(" , OFF_HIRE_FROM ");
			sql.add(" , OFF_HIRE_TO ");
			sql.add(" , OFF_HIRE_RATE ");
			sql.add(" , OFF_HIRE_DAYS ");
			sql.add(" , OFF_HIRE_DR ");
			sql.add(" , OFF_HIRE_CR ");
			sql.add(" , OFF_HIRE_EX_RATE ");
			sql.add(" , OFF_HIRE_DR_J ");
			sql.add(" , OFF_HIRE_CR_J ");
			sql.add(" , OFF_HIRE_REMARKS ");
			sql.add(" , VESSEL_CODE ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" , ITEM_CODE ");
			sql.add(" , TAX_CODE ");
			sql.add(" , TAX_CALC_KBN ");
			sql.add(" , OFF_HIRE_DR_TAX ");
			sql.add(" , OFF_HIRE_CR_TAX ");
			sql.add(" , OFF_HIRE_DR_TAX_J ");
			sql.add(" , OFF_HIRE_CR_TAX_J ");
			sql.add(" , R_KAI_CODE ");
			sql.add(" , R_VOUCHER_DATE ");
			sql.add(" , R_VOUCHER_NO ");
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
			// The period bounds and the input and update dates go through adt, every other value
			// through add; keep that split when a date column is added.
			sql.adt(" , ? ", bean.getOFF_HIRE_FROM());
			sql.adt(" , ? ", bean.getOFF_HIRE_TO());
			sql.add(" , ? ", bean.getOFF_HIRE_RATE());
			sql.add(" , ? ", bean.getOFF_HIRE_DAYS());
			sql.add(" , ? ", bean.getOFF_HIRE_DR());
			sql.add(" , ? ", bean.getOFF_HIRE_CR());
			sql.add(" , ? ", bean.getOFF_HIRE_EX_RATE());
			sql.add(" , ? ", bean.getOFF_HIRE_DR_J());
			sql.add(" , ? ", bean.getOFF_HIRE_CR_J());
			sql.add(" , ? ", bean.getOFF_HIRE_REMARKS());
			sql.add(" , ? ", bean.getVESSEL_CODE());
			sql.adt(" , ? ", bean.getINP_DATE());
			sql.adt(" , ? ", bean.getUPD_DATE());
			// PRG_ID and USR_ID come from this model's program and user codes, not from the bean,
			// so values set on the bean for them are never written.
			sql.add(" , ? ", getProgramCode());
			sql.add(" , ? ", getUserCode());
			sql.add(" , ? ", bean.getITEM_CODE());
			sql.add(" , ? ", bean.getTAX_CODE());
			sql.add(" , ? ", bean.getTAX_CALC_KBN());
			sql.add(" , ? ", bean.getOFF_HIRE_DR_TAX());
			sql.add(" , ? ", bean.getOFF_HIRE_CR_TAX());
			sql.add(" , ? ", bean.getOFF_HIRE_DR_TAX_J());
			sql.add(" , ? ", bean.getOFF_HIRE_CR_TAX_J());
			sql.add(" , ? ", bean.getR_KAI_CODE());
			sql.add(" , ? ", bean.getR_VOUCHER_DATE());
			sql.add(" , ? ", bean.getR_VOUCHER_NO());
			sql.add(" , ? ", bean.getKNR_CODE_1());
			sql.add(" , ? ", bean.getKNR_CODE_2());
			sql.add(" , ? ", bean.getKNR_CODE_3());
			sql.add(" , ? ", bean.getKNR_CODE_4());
			sql.add(" , ? ", bean.getKNR_CODE_5());
			sql.add(" , ? ", bean.getKNR_CODE_6());
			sql.add(" ) ");

			// Every getter has already run by this point, so a getter that throws leaves the table
			// untouched.
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			// Any failure inside the try, checked or unchecked, reaches the caller as a TException
			// wrapping the cause.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts one commission row per element, in list order, over a single shared connection. An
	 * empty list opens and closes the connection without running a statement; a null list or a
	 * null element throws inside the try and surfaces as a TException.
	 */
	@Override
	public void insertTC_DTL_CMMN(List<TC_DTL_CMMN> list) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = null;

			// A failing row ends the loop: rows before it have already been executed on this
			// connection, and rows after it are never sent.
			for (TC_DTL_CMMN bean : list) {

				// A fresh builder is needed for each row, since add only appends; reusing one
				// would chain every row's fragments into a single statement.
				sql = new SQLCreator();
				sql.add("INSERT INTO TC_DTL_CMMN ( ");
				sql.add("   KAI_CODE ");
				sql.add(" , VOUCHER_DATE ");
				sql.add(" , VOUCHER_NO ");
				sql.add(" , DTL_NO ");
				sql.add(" , CMMN_FROM ");
				sql.add(" , CMMN_TO ");
				sql.add(" , HIRE_TOTAL ");
				sql.add(" , FACTOR ");
				sql.add(" , CALC_KBN ");
				sql.add(" , CMMN_DR ");
				sql.add(" , CMMN_CR ");
				sql.add(" , CMMN_EX_RATE ");
				sql.add(" , CMMN_DR_J ");
				sql.add(" , CMMN_CR_J ");
				sql.add(" , CMMN_REMARKS ");
				sql.add(" , VESSEL_CODE ");
				sql.add(" , INP_DATE ");
				sql.add(" , UPD_DATE ");
				sql.add(" , PRG_ID ");
				sql.add(" , USR_ID ");
				sql.add(" , ORG_MEI_SYU ");
				sql.add(" , ORG_DTL_NO ");
				sql.add(" , COMCVE_KBN ");
				sql.add(" , ITEM_CODE ");
				sql.add(" , TAX_CODE ");
				sql.add(" , TAX_CALC_KBN ");
				sql.add(" , CMMN_DR_TAX ");
				sql.add(" , CMMN_CR_TAX ");
				sql.add(" , CMMN_DR_TAX_J ");
				sql.add(" , CMMN_CR_TAX_J ");
				sql.add(" , R_KAI_CODE ");
				sql.add(" , R_VOUCHER_DATE ");
				sql.add(" , R_VOUCHER_NO ");
				sql.add(" , R_LOSS_SEQ ");
				sql.add(" , KNR_CODE_1 ");
				sql.add(" , KNR_CODE_2 ");
				sql.add(" , KNR_CODE_3 ");
				sql.add(" , KNR_CODE_4 ");
				sql.add(" , KNR_CODE_5 ");
				sql.add(" , KNR_CODE_6 ");
				sql.add(") VALUES ( ");
				sql.add("   ? ", bean.getKAI_CODE());
				sql.add(" , ? ", bean.getVOUCHER_DATE());
				sql.add(" , ? ", bean.getVOUCHER_NO());
				sql.add(" , ? ", bean.getDTL_NO());
				sql.adt(" , ? ", bean.getCMMN_FROM());
				sql.adt(" , ? ", bean.getCMMN_TO());
				sql.add(" , ? ", bean.getHIRE_TOTAL());
				sql.add(" , ? ", bean.getFACTOR());
				sql.add(" , ? ", bean.getCALC_KBN());
				sql.add(" , ? ", bean.getCMMN_DR());
				sql.add(" , ? ", bean.getCMMN_CR());
				sql.add(" , ? ", bean.getCMMN_EX_RATE());
				sql.add(" , ? ", bean.getCMMN_DR_J());
				sql.add(" , ? ", bean.getCMMN_CR_J());
				sql.add(" , ? ", bean.getCMMN_REMARKS());
				sql.add(" , ? ", bean.getVESSEL_CODE());
				sql.adt(" , ? ", bean.getINP_DATE());
				sql.adt(" , ? ", bean.getUPD_DATE());
				// As in the off-hire insert, program and user come from the model rather than the
				// bean.
				sql.add(" , ? ", getProgramCode());
				sql.add(" , ? ", getUserCode());
				sql.add(" , ? ", bean.getORG_MEI_SYU());
				sql.add(" , ? ", bean.getORG_DTL_NO());
				sql.add(" , ? ", bean.getCOMCVE_KBN());
				sql.add(" , ? ", bean.getITEM_CODE());
				sql.add(" , ? ", bean.getTAX_CODE());
				sql.add(" , ? ", bean.getTAX_CALC_KBN());
				sql.add(" , ? ", bean.getCMMN_DR_TAX());
				sql.add(" , ? ", bean.getCMMN_CR_TAX());
				sql.add(" , ? ", bean.getCMMN_DR_TAX_J());
				sql.add(" , ? ", bean.getCMMN_CR_TAX_J());
				sql.add(" , ? ", bean.getR_KAI_CODE());
				sql.add(" , ? ", bean.getR_VOUCHER_DATE());
				sql.add(" , ? ", bean.getR_VOUCHER_NO());
				sql.add(" , ? ", bean.getR_LOSS_SEQ());
				sql.add(" , ? ", bean.getKNR_CODE_1());
				sql.add(" , ? ", bean.getKNR_CODE_2());
				sql.add(" , ? ", bean.getKNR_CODE_3());
				sql.add(" , ? ", bean.getKNR_CODE_4());
				sql.add(" , ? ", bean.getKNR_CODE_5());
				sql.add(" , ? ", bean.getKNR_CODE_6());
				sql.add(" ) ");

				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts brokerage rows with the same one-statement-per-element, shared-connection and
	 * failure behaviour as insertTC_DTL_CMMN.
	 */
	@Override
	public void insertTC_DTL_BROKERAGE(List<TC_DTL_BROKERAGE> list) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = null;

			for (TC_DTL_BROKERAGE bean : list) {

				sql = new SQLCreator();
				sql.add(" INSERT INTO TC_DTL_BROKERAGE ( ");
				sql.add("   KAI_CODE ");
				sql.add(" , VOUCHER_DATE ");
				sql.add(" , VOUCHER_NO ");
				sql.add(" , DTL_NO ");
				sql.add(" , VOUCHER_NO_BROKERAGE ");
				sql.add(" , BROKER_CODE ");
				sql.add(" , BROKERAGE_FROM ");
				sql.add(" , BROKERAGE_TO ");
				sql.add(" , CUR_CODE ");
				sql.add(" , HIRE_TOTAL ");
				sql.add(" , FACTOR ");
				sql.add(" , CALC_KBN ");
				sql.add(" , AMOUNT ");
				sql.add(" , ITEM_CODE ");
				sql.add(" , TAX_CODE ");
				sql.add(" , TAX_CALC_KBN ");
				sql.add(" , TAX ");
				sql.add(" , EX_RATE ");
				sql.add(" , AMOUNT_J ");
				sql.add(" , TAX_J ");
				sql.add(" , BROKERAGE_REMARKS ");
				sql.add(" , VESSEL_CODE ");
				sql.add(" , INP_DATE ");
				sql.add(" , UPD_DATE ");
				sql.add(" , PRG_ID ");
				sql.add(" , USR_ID ");
				sql.add(" , ORG_MEI_SYU ");
				sql.add(" , ORG_DTL_NO ");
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
				sql.add(" , ? ", bean.getVOUCHER_NO_BROKERAGE());
				sql.add(" , ? ", bean.getBROKER_CODE());
				sql.adt(" , ? ", bean.getBROKERAGE_FROM());
				sql.adt(" , ? ", bean.getBROKERAGE_TO());
				sql.add(" , ? ", bean.getCUR_CODE());
				sql.add(" , ? ", bean.getHIRE_TOTAL());
				sql.add(" , ? ", bean.getFACTOR());
				sql.add(" , ? ", bean.getCALC_KBN());
				sql.add(" , ? ", bean.getAMOUNT());
				sql.add(" , ? ", bean.getITEM_CODE());
				sql.add(" , ? ", bean.getTAX_CODE());
				sql.add(" , ? ", bean.getTAX_CALC_KBN());
				sql.add(" , ? ", bean.getTAX());
				sql.add(" , ? ", bean.getEX_RATE());
				sql.add(" , ? ", bean.getAMOUNT_J());
				sql.add(" , ? ", bean.getTAX_J());
				sql.add(" , ? ", bean.getBROKERAGE_REMARKS());
				sql.add(" , ? ", bean.getVESSEL_CODE());
				sql.adt(" , ? ", bean.getINP_DATE());
				sql.adt(" , ? ", bean.getUPD_DATE());
				sql.add(" , ? ", getProgramCode());
				sql.add(" , ? ", getUserCode());
				sql.add(" , ? ", bean.getORG_MEI_SYU());
				sql.add(" , ? ", bean.getORG_DTL_NO());
				sql.add(" , ? ", bean.getKNR_CODE_1());
				sql.add(" , ? ", bean.getKNR_CODE_2());
				sql.add(" , ? ", bean.getKNR_CODE_3());
				sql.add(" , ? ", bean.getKNR_CODE_4());
				sql.add(" , ? ", bean.getKNR_CODE_5());
				sql.add(" , ? ", bean.getKNR_CODE_6());
				sql.add(" ) ");

				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts other-charge rows with the same one-statement-per-element, shared-connection and
	 * failure behaviour as insertTC_DTL_CMMN.
	 */
	@Override
	public void insertTC_DTL_OTHERS(List<TC_DTL_OTHERS> list) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = null;

			for (TC_DTL_OTHERS bean : list) {

				sql = new SQLCreator();
				sql.add(" INSERT INTO TC_DTL_OTHERS ( ");
				sql.add("   KAI_CODE ");
				sql.add(" , VOUCHER_DATE ");
				sql.add(" , VOUCHER_NO ");
				sql.add(" , DTL_NO ");
				sql.add(" , K_KAI_CODE ");
				sql.add(" , ITEM_CODE ");
				sql.add(" , KMK_CODE ");
				sql.add(" , HKM_CODE ");
				sql.add(" , UKM_CODE ");
				sql.add(" , TRI_CODE ");
				sql.add(" , REGISTER_OUT_CODE ");
				sql.add(" , REMARKS ");
				sql.add(" , OTHERS_DR ");
				sql.add(" , OTHERS_CR ");
				sql.add(" , TAX_CODE ");
				sql.add(" , TAX_CALC_KBN ");
				sql.add(" , OTHERS_DR_TAX ");
				sql.add(" , OTHERS_CR_TAX ");
				sql.add(" , OTHERS_EX_RATE ");
				sql.add(" , OTHERS_DR_J ");
				sql.add(" , OTHERS_CR_J ");
				sql.add(" , OTHERS_DR_TAX_J ");
				sql.add(" , OTHERS_CR_TAX_J ");
				sql.add(" , KNR_CODE_1 ");
				sql.add(" , KNR_CODE_2 ");
				sql.add(" , KNR_CODE_3 ");
				sql.add(" , KNR_CODE_4 ");
				sql.add(" , KNR_CODE_5 ");
				sql.add(" , KNR_CODE_6 ");
				sql.add(" , HM_1 ");
				sql.add(" , HM_2 ");
				sql.add(" , HM_3 ");
				sql.add(" , KES_KAI_CODE ");
				sql.add(" , KES_VOUCHER_DATE ");
				sql.add(" , KES_VOUCHER_NO ");
				sql.add(" , KES_DTL_NO ");
				sql.add(" , INP_DATE ");
				sql.add(" , UPD_DATE ");
				sql.add(" , PRG_ID ");
				sql.add(" , USR_ID ");
				sql.add(" , VESSEL_CODE ");
				sql.add(" , KESI_DEN_NO ");
				sql.add(" , KESI_GYO_NO ");
				sql.add(" , KESI_DEN_SYU ");
				sql.add(" , ORG_DTL_NO ");
				sql.add(" , R_KAI_CODE ");
				sql.add(" , R_VOUCHER_DATE ");
				sql.add(" , R_VOUCHER_NO ");
				sql.add(" , R_OTHER_SEQ ");
				sql.add(" ) VALUES ( ");
				sql.add("   ? ", bean.getKAI_CODE());
				sql.add(" , ? ", bean.getVOUCHER_DATE());
				sql.add(" , ? ", bean.getVOUCHER_NO());
				sql.add(" , ? ", bean.getDTL_NO());
				sql.add(" , ? ", bean.getK_KAI_CODE());
				sql.add(" , ? ", bean.getITEM_CODE());
				sql.add(" , ? ", bean.getKMK_CODE());
				sql.add(" , ? ", bean.getHKM_CODE());
				sql.add(" , ? ", bean.getUKM_CODE());
				sql.add(" , ? ", bean.getTRI_CODE());
				sql.add(" , ? ", bean.getREGISTER_OUT_CODE());
				sql.add(" , ? ", bean.getREMARKS());
				sql.add(" , ? ", bean.getOTHERS_DR());
				sql.add(" , ? ", bean.getOTHERS_CR());
				sql.add(" , ? ", bean.getTAX_CODE());
				sql.add(" , ? ", bean.getTAX_CALC_KBN());
				sql.add(" , ? ", bean.getOTHERS_DR_TAX());
				sql.add(" , ? ", bean.getOTHERS_CR_TAX());
				sql.add(" , ? ", bean.getOTHERS_EX_RATE());
				sql.add(" , ? ", bean.getOTHERS_DR_J());
				sql.add(" , ? ", bean.getOTHERS_CR_J());
				sql.add(" , ? ", bean.getOTHERS_DR_TAX_J());
				sql.add(" , ? ", bean.getOTHERS_CR_TAX_J());
				sql.add(" , ? ", bean.getKNR_CODE_1());
				sql.add(" , ? ", bean.getKNR_CODE_2());
				sql.add(" , ? ", bean.getKNR_CODE_3());
				sql.add(" , ? ", bean.getKNR_CODE_4());
				sql.add(" , ? ", bean.getKNR_CODE_5());
				sql.add(" , ? ", bean.getKNR_CODE_6());
				sql.add(" , ? ", bean.getHM_1());
				sql.add(" , ? ", bean.getHM_2());
				sql.add(" , ? ", bean.getHM_3());
				sql.add(" , ? ", bean.getKES_KAI_CODE());
				sql.add(" , ? ", bean.getKES_VOUCHER_DATE());
				sql.add(" , ? ", bean.getKES_VOUCHER_NO());
				sql.add(" , ? ", bean.getKES_DTL_NO());
				sql.add(" , ? ", bean.getINP_DATE());
				sql.add(" , ? ", bean.getUPD_DATE());
				sql.add(" , ? ", getProgramCode());
				sql.add(" , ? ", getUserCode());
				// In this table VESSEL_CODE is listed after USR_ID, so its value must stay after
				// getUserCode() to keep the positions aligned.
				sql.add(" , ? ", bean.getVESSEL_CODE());
				sql.add(" , ? ", bean.getKESI_DEN_NO());
				sql.add(" , ? ", bean.getKESI_GYO_NO());
				sql.add(" , ? ", bean.getKESI_DEN_SYU());
				sql.add(" , ? ", bean.getORG_DTL_NO());
				sql.add(" , ? ", bean.getR_KAI_CODE());
				sql.add(" , ? ", bean.getR_VOUCHER_DATE());
				sql.add(" , ? ", bean.getR_VOUCHER_NO());
				sql.add(" , ? ", bean.getR_OTHER_SEQ());
				sql.add(" ) ");

				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

}

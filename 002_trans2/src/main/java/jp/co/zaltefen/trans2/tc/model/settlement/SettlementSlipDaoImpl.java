/*
 * Stores and reads charter slips kept as one TC_HDR header row plus six detail tables: hire,
 * off-hire, commission, brokerage, others and bunker. Each method that runs SQL takes its own
 * connection from DBUtil, builds the statement with SQLCreator and closes the connection in a
 * finally block, so no connection is shared between calls. Inserts stamp PRG_ID and USR_ID from
 * the current program and user. get reads the header, then each detail list, then fills in linked
 * contract, schedule, off-hire, journal and AR/AP balance records. Header rows also carry the
 * estimate-to-settlement link (S_KAI_CODE, S_VOUCHER_DATE, S_VOUCHER_NO) and the SHR_KBN lock
 * flag.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import java.sql.SQLException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractDao;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import java.util.Date;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;

/**
 * Settlement slip DAO implementation.
 */
public class SettlementSlipDaoImpl extends TModel implements SettlementSlipDao {

	/**
	 * Writes one TC_HDR row from the bean. When the bean names an estimate slip, it then points
	 * that estimate's header at the new row. Both statements run on the single connection taken
	 * here, and any failure reaches the caller wrapped in a TException. If the insert throws, the
	 * link update is never reached, so this call never links an estimate to a header it failed to
	 * write.
	 */
	@Override
	public void insertTC_HDR(TC_HDR bean) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// In SQL the n-th column named in this list receives the n-th value in the VALUES list
			// below. Adding, removing or moving a column on one side only shifts every later value
			// into the wrong column.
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
			// Values are taken from the bean as they are. This method neither checks nor defaults
			// any of them, so a null getter result goes to the database unchanged.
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
			// DEL_DATE is bound with adt, the same call used further down for INP_DATE and
			// UPD_DATE. CP_DATE and PAY_DATE are bound with add. Keep each column on its own call
			// if the list is rearranged.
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
			// PRG_ID and USR_ID are never read from the bean. They are stamped with the program
			// and user held by TModel, so any values set on the bean for these two columns are
			// ignored. unlockTcInvoice later matches on these same two values.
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
				// This update changes the estimate's header, not the row just inserted. It matches
				// on company code and the estimate number only, with no voucher date, so every
				// TC_HDR row of that company carrying that number receives the link. Example:
				// inserting settlement S1 with estimate number E1 sets E1's S_VOUCHER_NO to S1.
				// getTC_HDR and getTcHdrList then report E1 as the estimate of S1 by joining on
				// S_VOUCHER_NO, and removeAdjustment clears the link again.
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

				// WHERE 1 = 1 lets every condition that follows begin with AND, whether or not an
				// earlier condition was added.
				updSQL.add(" WHERE 1 = 1 ");
				updSQL.add(" AND   KAI_CODE   = ?", bean.getKAI_CODE());
				updSQL.add(" AND   VOUCHER_NO = ?", bean.getEstimateSlipNo());

				DBUtil.execute(conn, updSQL);
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts one TC_DTL_HIRE row per list element, in list order, all on one connection. An empty
	 * list runs no statement. A null list throws when iterated, and like any failed insert it
	 * reaches the caller as a TException. After a failure the remaining elements are not written,
	 * and this method does not remove the rows it already inserted.
	 */
	@Override
	public void insertTC_DTL_HIRE(List<TC_DTL_HIRE> dtlHirelist) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = null;

			for (TC_DTL_HIRE bean : dtlHirelist) {

				// A new SQLCreator is built for each element because add keeps appending text and
				// values. Reusing one creator would carry the previous row's statement into the
				// next execute.
				sql = new SQLCreator();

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
				// TC_HIRE_SEQ and TC_SCHDL_NO are the keys getTC_DTL_HIRE uses to look up a
				// contract schedule line when reading. That method treats -1 in either one as
				// having no schedule, so on read a line counts as unlinked only if it was stored
				// with -1.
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

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}


	/**
	 * Unlike the other detail inserts, this takes a single bean and writes exactly one
	 * TC_DTL_OFF_HIRE row. A caller with several off-hire lines calls it once per line, and each
	 * call opens and closes its own connection. Failures are wrapped in TException.
	 */
	@Override
	public void insertTC_DTL_OFF_HIRE(TC_DTL_OFF_HIRE bean) throws TException {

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
			sql.add(" , ? ", getProgramCode());
			sql.add(" , ? ", getUserCode());
			sql.add(" , ? ", bean.getITEM_CODE());
			sql.add(" , ? ", bean.getTAX_CODE());
			sql.add(" , ? ", bean.getTAX_CALC_KBN());
			sql.add(" , ? ", bean.getOFF_HIRE_DR_TAX());
			sql.add(" , ? ", bean.getOFF_HIRE_CR_TAX());
			sql.add(" , ? ", bean.getOFF_HIRE_DR_TAX_J());
			sql.add(" , ? ", bean.getOFF_HIRE_CR_TAX_J());
			// R_KAI_CODE, R_VOUCHER_DATE and R_VOUCHER_NO are stored on the detail row. When
			// reading, getTC_DTL_OFF_HIRE does not use them to find the linked TC_OFF_HIRE. It
			// joins on that table's own R_* columns, which point back at this detail's key and
			// DTL_NO.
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

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Writes one TC_DTL_CMMN row per element on one shared connection. Empty and null lists and
	 * failed inserts behave as they do in insertTC_DHL_HIRE.
	 */
	@Override
	public void insertTC_DTL_CMMN(List<TC_DTL_CMMN> list) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = null;

			for (TC_DTL_CMMN bean : list) {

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
				// R_KAI_CODE through R_LOSS_SEQ hold the off-hire loss reference.
				// mappingTC_DTL_CMMN rebuilds a TC_OFF_HIRE_LOSS from them only when R_KAI_CODE is
				// non-empty, so a line with an empty company code reads back as unlinked even if
				// the date, number and sequence are set.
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
	 * Writes one TC_DTL_BROKERAGE row per element on one shared connection, with the same
	 * empty-list and failure behaviour as the other list inserts. VOUCHER_NO_BROKERAGE is stored
	 * exactly as the bean holds it. No slip number is generated here.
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
				// BROKERAGE_FROM and BROKERAGE_TO are read back with getTimestamp by
				// mappingTC_DTL_BROKERAGE, so a change to how they are bound here must match on
				// the read side.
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
	 * Writes one TC_DTL_OTHERS row per element on one shared connection. Empty and null lists and
	 * failures are handled as in the other list inserts. The KES_* and KESI_* columns written here
	 * are the ones the read path later uses to find balances and journal lines.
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
				// KES_KAI_CODE, KES_VOUCHER_NO and KES_DTL_NO become the balance lookup key in
				// mapppingTC_DTL_OTHERS: AR uses all three, AP uses only the company and number.
				// getTC_DTL_OTHERS joins SWK_DTL on KESI_DEN_NO and KESI_GYO_NO.
				sql.add(" , ? ", bean.getKES_KAI_CODE());
				sql.add(" , ? ", bean.getKES_VOUCHER_DATE());
				sql.add(" , ? ", bean.getKES_VOUCHER_NO());
				sql.add(" , ? ", bean.getKES_DTL_NO());
				sql.add(" , ? ", bean.getINP_DATE());
				sql.add(" , ? ", bean.getUPD_DATE());
				sql.add(" , ? ", getProgramCode());
				sql.add(" , ? ", getUserCode());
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


    /**
     * For each element, inserts a TC_DTL_BUNKER row. When the element carries a contract bunker
     * reference with a company code, it then asks TCContractManager to update that linked contract
     * bunker with this slip's number and date. The two steps alternate row by row, so row n's
     * contract update runs before row n+1 is inserted. Any failure stops the loop and is wrapped
     * in TException. The manager is not given the connection opened here.
     */
    @Override
    public void insertTC_DTL_BUNKER(List<TC_DTL_BUNKER> list) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = null;

            for (TC_DTL_BUNKER bean : list) {
                sql = new SQLCreator();

                sql.add(" INSERT INTO TC_DTL_BUNKER ( ");
                sql.add("   KAI_CODE ");
                sql.add(" , VOUCHER_DATE ");
                sql.add(" , VOUCHER_NO ");
                sql.add(" , DTL_NO ");
                sql.add(" , K_KAI_CODE ");
                sql.add(" , ITEM_CODE ");
                sql.add(" , KMK_CODE ");
                sql.add(" , HKM_CODE ");
                sql.add(" , UKM_CODE ");
                sql.add(" , REGISTER_OUT_CODE ");
                sql.add(" , REMARKS ");
                sql.add(" , BUNKER_DR ");
                sql.add(" , BUNKER_CR ");
                sql.add(" , TAX_CODE ");
                sql.add(" , TAX_CALC_KBN ");
                sql.add(" , BUNKER_DR_TAX ");
                sql.add(" , BUNKER_CR_TAX ");
                sql.add(" , BUNKER_EX_RATE ");
                sql.add(" , BUNKER_DR_J ");
                sql.add(" , BUNKER_CR_J ");
                sql.add(" , BUNKER_DR_TAX_J ");
                sql.add(" , BUNKER_CR_TAX_J ");
                sql.add(" , KNR_CODE_1 ");
                sql.add(" , KNR_CODE_2 ");
                sql.add(" , KNR_CODE_3 ");
                sql.add(" , KNR_CODE_4 ");
                sql.add(" , KNR_CODE_5 ");
                sql.add(" , KNR_CODE_6 ");
                sql.add(" , HM_1 ");
                sql.add(" , HM_2 ");
                sql.add(" , HM_3 ");
                sql.add(" , TRI_CODE ");
                sql.add(" , VESSEL_CODE ");
                sql.add(" , ORG_MEI_SYU ");
                sql.add(" , ORG_DTL_NO ");
                sql.add(" , INP_DATE ");
                sql.add(" , UPD_DATE ");
                sql.add(" , PRG_ID ");
                sql.add(" , USR_ID ");
                sql.add(" , R_KAI_CODE ");
                sql.add(" , R_VOUCHER_DATE ");
                sql.add(" , R_VOUCHER_NO ");
                sql.add(" , R_BUNKER_SEQ ");
                // CTRT_DIVISION, CTRT_BUNKER_TYPE and CTRT_BUNKER_SEQ are what
                // mappingTC_DTL_BUNKER checks before rebuilding the contract bunker reference on
                // read. A -1 in either integer, or an empty type, leaves that reference blank.
                sql.add(" , CTRT_DIVISION ");
                sql.add(" , CTRT_BUNKER_TYPE ");
                sql.add(" , CTRT_BUNKER_SEQ ");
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
                sql.add(" , ? ", bean.getREGISTER_OUT_CODE());
                sql.add(" , ? ", bean.getREMARKS());
                sql.add(" , ? ", bean.getBUNKER_DR());
                sql.add(" , ? ", bean.getBUNKER_CR());
                sql.add(" , ? ", bean.getTAX_CODE());
                sql.add(" , ? ", bean.getTAX_CALC_KBN());
                sql.add(" , ? ", bean.getBUNKER_DR_TAX());
                sql.add(" , ? ", bean.getBUNKER_CR_TAX());
                sql.add(" , ? ", bean.getBUNKER_EX_RATE());
                sql.add(" , ? ", bean.getBUNKER_DR_J());
                sql.add(" , ? ", bean.getBUNKER_CR_J());
                sql.add(" , ? ", bean.getBUNKER_DR_TAX_J());
                sql.add(" , ? ", bean.getBUNKER_CR_TAX_J());
                sql.add(" , ? ", bean.getKNR_CODE_1());
                sql.add(" , ? ", bean.getKNR_CODE_2());
                sql.add(" , ? ", bean.getKNR_CODE_3());
                sql.add(" , ? ", bean.getKNR_CODE_4());
                sql.add(" , ? ", bean.getKNR_CODE_5());
                sql.add(" , ? ", bean.getKNR_CODE_6());
                sql.add(" , ? ", bean.getHM_1());
                sql.add(" , ? ", bean.getHM_2());
                sql.add(" , ? ", bean.getHM_3());
                sql.add(" , ? ", bean.getTRI_CODE());
                sql.add(" , ? ", bean.getVESSEL_CODE());
                sql.add(" , ? ", bean.getORG_MEI_SYU());
                sql.add(" , ? ", bean.getORG_DTL_NO());
                sql.add(" , ? ", bean.getINP_DATE());
                sql.add(" , ? ", bean.getUPD_DATE());
                sql.add(" , ? ", getProgramCode());
                sql.add(" , ? ", getUserCode());
                sql.add(" , ? ", bean.getR_KAI_CODE());
                sql.add(" , ? ", bean.getR_VOUCHER_DATE());
                sql.add(" , ? ", bean.getR_VOUCHER_NO());
                sql.add(" , ? ", bean.getR_BUNKER_SEQ());
                sql.add(" , ? ", bean.getCTRT_DIVISION());
                sql.add(" , ? ", bean.getCTRT_BUNKER_TYPE());
                sql.add(" , ? ", bean.getCTRT_BUNKER_SEQ());
                sql.add(" ) ");

                DBUtil.execute(conn, sql);

                // Both the reference bean and its company code are checked, so only a reference
                // that carries a company code triggers a contract update. Rows without one are
                // simply inserted.
                if (bean.getCtrtBunkerBean() != null && !Util.isNullOrEmpty(bean.getCtrtBunkerBean().getKAI_CODE())) {
                    TC_CTRT_BUNKER dtl = bean.getCtrtBunkerBean();

                    // The manager component is looked up inside the loop, once for every row that
                    // has a linked contract bunker.
                    TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);

                    TcContractSearchCondition condition = new TcContractSearchCondition();
                    condition.setKaiCode(dtl.getKAI_CODE());
                    condition.setCompanyCode(dtl.getCMP_CODE());
                    condition.setVesselCode(dtl.getVSL_CODE());
                    condition.setCustomerCode(dtl.getTRI_CODE());
                    condition.setContractNo(dtl.getCNT_NO());
                    condition.setContractType(dtl.getCNT_TYPE());

                    // The slip number goes into one of two fields depending on the reference's
                    // division. If DIVISION equals TCDeliveryDivision.BOD.value, the BOD slip
                    // number is set; any other value sets the BOR slip number. The voucher number
                    // and date are also passed directly to updateLinkedBunker.
                    if (TCDeliveryDivision.BOD.value == dtl.getDIVISION()) {
                        condition.setBodSlipNo(bean.getVOUCHER_NO());
                    } else {
                        condition.setBorSlipNo(bean.getVOUCHER_NO());
                    }

                    manager.updateLinkedBunker(condition, bean.getVOUCHER_NO(), bean.getVOUCHER_DATE());
                }

            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * ロック処理を行う
     *
     * @param condition
     * @throws TException
     */
    @Override
    public void lockTcInvoice(SettlementSlipCondition condition) throws TException {

        // The lock flag is checked first, on a separate connection, and this call throws if
        // SHR_KBN is already 1. Only after that is the flag set below. The UPDATE records the
        // current program and user in PRG_ID and USR_ID, and unlockTcInvoice requires those same
        // values before it releases the lock. For that reason the program and user that lock a
        // slip must also be the ones to unlock it.
        isLock(condition);

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR ");
            // The update matches on company and voucher number only. It does not look at the
            // number of affected rows, so a voucher number with no header completes without error.
            sql.add(" SET     SHR_KBN = ? ", 1);
            sql.add("        ,PRG_ID  = ? ", getProgramCode());
            sql.add("        ,USR_ID  = ? ", getUserCode());
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   VOUCHER_NO = ? ", condition.getVoucherNo());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * ロック解除処理を行う
     *
     * @param condition
     * @throws TException
     */
    @Override
    public void unlockTcInvoice(SettlementSlipCondition condition) throws TException {

        // There is no catch block here, so an exception from DBUtil reaches the caller as it was
        // thrown, not wrapped in a new TException as in the other methods. The connection is still
        // closed in finally.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" UPDATE TC_HDR ");
            // PRG_ID and USR_ID are matched here, not rewritten. Only locks written by
            // lockTcInvoice under the current program and user are released, and a header locked
            // by another user keeps SHR_KBN = 1.
            sql.add(" SET     SHR_KBN = ? ", 0);
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   PRG_ID     = ? ", getProgramCode());
            sql.add(" AND   USR_ID     = ? ", getUserCode());

            // With no voucher number this condition is left out, and every header of the company
            // locked by the current program and user is released at once. Example: the same user
            // locked slips A and B from this program, so one call with an empty number clears
            // both.
            if (!Util.isNullOrEmpty(condition.getVoucherNo())) {
                sql.add(" AND   VOUCHER_NO = ? ", condition.getVoucherNo());
            }

            DBUtil.execute(conn, sql);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Builds the full slip. It returns null without reading any details when no header matches.
     * Before the detail reads it sets the GMT flag on the caller's condition object, so the caller
     * sees that change and every detail reader receives it. Each detail list is fetched by its own
     * method on its own connection, matching on company code and voucher number only. The isModify
     * argument is not read here.
     */
    @Override
    public SettlementSlip get(SettlementSlipCondition condition, boolean isModify) throws TException {
        SettlementSlip bean = new SettlementSlip();

        TC_HDR hdr = getTC_HDR(condition);

        if (hdr == null) {
            return null;
        }

        bean.setHeader(hdr);

        // The flag is true only when the header's BASE_TIME_KBN equals TimeCountIn.GMT.code; any
        // other value leaves it false.
        condition.setGmt(TimeCountIn.GMT.code == hdr.getBASE_TIME_KBN());

        bean.setHireList(getTC_DTL_HIRE(condition));
        bean.setOffHireList(getTC_DTL_OFF_HIRE(condition));
        bean.setCmmnList(getTC_DTL_CMMN(condition));
        bean.setBrokerageList(getTC_DTL_BROKERAGE(condition));
        bean.setOthersList(getTC_DTL_OTHERS(condition));
        bean.setBunkerList(getTC_DTL_BUNKER(condition));

        return bean;
    }

    /**
     * Reads the bunker lines of one slip in DTL_NO order, with item, account, customer and vessel
     * names from the master tables. It then replaces each line's contract bunker reference with
     * the full contract bunker record from TCContractDao. The result set and statement are closed
     * before those follow-up lookups, and each lookup opens its own connection.
     */
    @Override
    public List<TC_DTL_BUNKER> getTC_DTL_BUNKER(SettlementSlipCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        List<TC_DTL_BUNKER> list = new ArrayList<TC_DTL_BUNKER>();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("SELECT ");
            sql.add("   dtl.* ");
            sql.add(" , itm.ITEM_NAME_S   AS ITEM_NAME ");
            sql.add(" , kmk.KMK_NAME_S    AS KMK_NAME ");
            sql.add(" , hmk.HKM_NAME_S    AS HKM_NAME ");
            sql.add(" , umk.UKM_NAME_S    AS UKM_NAME ");
            sql.add(" , tri.TRI_NAME_S    AS TRI_NAME ");
            sql.add(" , vsl.VESSEL_NAME_S AS VESSEL_NAME ");
            // Chooses which contract header supplies the six CTRT_* values. If the slip is some
            // contract's delivery slip (a TC_CTRT_HDR with DEL_DEN_NO equal to this voucher
            // number), that contract's columns are used. Otherwise the columns come from the
            // contract whose REDEL_DEN_NO equals the number. If neither matches, all six are null.
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.KAI_CODE ELSE del.KAI_CODE END AS CTRT_KAI_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.CMP_CODE ELSE del.CMP_CODE END AS CTRT_CMP_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.VSL_CODE ELSE del.VSL_CODE END AS CTRT_VSL_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.TRI_CODE ELSE del.TRI_CODE END AS CTRT_TRI_CODE ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.CNT_NO ELSE del.CNT_NO END     AS CTRT_CNT_NO ");
            sql.add(" , CASE WHEN del.DEL_DEN_NO IS NULL THEN rel.CNT_TYPE ELSE del.CNT_TYPE END AS CTRT_CNT_TYPE ");
            sql.add(" FROM TC_DTL_BUNKER dtl ");
            // The slip header is joined on all three key columns, including VOUCHER_DATE. Its
            // company, vessel, charterer and BR_KBN are then used to match the delivery and
            // redelivery contract headers below.
            sql.add(" LEFT JOIN TC_HDR hdr ");
            sql.add("   ON hdr.KAI_CODE     = dtl.KAI_CODE ");
            sql.add("  AND hdr.VOUCHER_NO   = dtl.VOUCHER_NO ");
            sql.add("  AND hdr.VOUCHER_DATE = dtl.VOUCHER_DATE ");
            sql.add(" LEFT JOIN TC_CTRT_HDR del ");
            sql.add("   ON del.KAI_CODE     = hdr.KAI_CODE ");
            sql.add("  AND del.CMP_CODE     = hdr.COMPANY_CODE ");
            sql.add("  AND del.VSL_CODE     = hdr.VESSEL_CODE ");
            sql.add("  AND del.TRI_CODE     = hdr.CHARTERER_CODE ");
            sql.add("  AND del.CNT_TYPE     = hdr.BR_KBN ");
            sql.add("  AND del.DEL_DEN_NO   = hdr.VOUCHER_NO ");
            sql.add(" LEFT JOIN TC_CTRT_HDR rel ");
            sql.add("   ON rel.KAI_CODE     = hdr.KAI_CODE ");
            sql.add("  AND rel.CMP_CODE     = hdr.COMPANY_CODE ");
            sql.add("  AND rel.VSL_CODE     = hdr.VESSEL_CODE ");
            sql.add("  AND rel.TRI_CODE     = hdr.CHARTERER_CODE ");
            sql.add("  AND rel.CNT_TYPE     = hdr.BR_KBN ");
            sql.add("  AND rel.REDEL_DEN_NO = hdr.VOUCHER_NO ");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON vsl.KAI_CODE    = dtl.KAI_CODE ");
            sql.add("  AND vsl.VESSEL_CODE = dtl.VESSEL_CODE ");
            // All master joins are LEFT joins: a code with no master row still returns its detail
            // line, with a null name.
            sql.add(" LEFT JOIN TC_ITEM_MST itm");
            sql.add("   ON itm.KAI_CODE  = dtl.KAI_CODE ");
            sql.add("  AND itm.ITEM_CODE = dtl.ITEM_CODE ");
            sql.add(" LEFT JOIN TRI_MST tri");
            sql.add("   ON tri.KAI_CODE = dtl.KAI_CODE ");
            sql.add("  AND tri.TRI_CODE = dtl.TRI_CODE ");
            sql.add(" LEFT JOIN KMK_MST kmk");
            sql.add("   ON dtl.KAI_CODE = kmk.KAI_CODE ");
            sql.add("  AND dtl.KMK_CODE = kmk.KMK_CODE ");
            sql.add(" LEFT JOIN HKM_MST hmk");
            sql.add("  ON dtl.KAI_CODE = hmk.KAI_CODE ");
            sql.add("  AND dtl.KMK_CODE = hmk.KMK_CODE ");
            sql.add("  AND dtl.HKM_CODE = hmk.HKM_CODE ");
            sql.add(" LEFT JOIN UKM_MST umk");
            sql.add("   ON dtl.KAI_CODE = umk.KAI_CODE ");
            sql.add("  AND dtl.KMK_CODE = umk.KMK_CODE ");
            sql.add("  AND dtl.HKM_CODE = umk.HKM_CODE ");
            sql.add("  AND dtl.UKM_CODE = umk.UKM_CODE ");
            sql.add(" WHERE 1 = 1 ");

            sql.add(" AND   dtl.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   dtl.VOUCHER_NO = ? ", condition.getVoucherNo());
            sql.add(" ORDER BY  dtl.DTL_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mappingTC_DTL_BUNKER(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            if (list != null && !list.isEmpty()) {

                for (TC_DTL_BUNKER bean : list) {

                    // mappingTC_DTL_BUNKER always sets a contract bunker bean, so this call never
                    // sees null, and only BUNKER_TYPE decides whether to look it up. The key-only
                    // bean is replaced by getTcContractBunker's result, which is the first
                    // matching record or a blank bean.
                    if (!Util.isNullOrEmpty(bean.getCtrtBunkerBean().getBUNKER_TYPE())) {
                        bean.setCtrtBunkerBean(getTcContractBunker(bean.getCtrtBunkerBean()));
                    }

                    if (!Util.isNullOrEmpty(bean.getR_VOUCHER_NO())) {
                        bean.setOffHireBunkerBean(getOffHireBunker(bean.getOffHireBunkerBean()));
                    }

                }
            }

            return list;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }


    /**
     * {@link TC_DTL_BUNKER}にマッピングする。
     * 
     * @param rs
     * @return TC_DTL_BUNKER
     * @throws SQLException
     */
    protected TC_DTL_BUNKER mappingTC_DTL_BUNKER(ResultSet rs) throws SQLException {

        TC_DTL_BUNKER bean = createTC_DTL_BUNKER();
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setK_KAI_CODE(rs.getString("K_KAI_CODE"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setITEM_NAME(rs.getString("ITEM_NAME"));
        bean.setKMK_CODE(rs.getString("KMK_CODE"));
        bean.setKMK_NAME(rs.getString("KMK_NAME"));
        bean.setHKM_CODE(rs.getString("HKM_CODE"));
        bean.setHKM_NAME(rs.getString("HKM_NAME"));
        bean.setUKM_CODE(rs.getString("UKM_CODE"));
        bean.setUKM_NAME(rs.getString("UKM_NAME"));
        bean.setREGISTER_OUT_CODE(rs.getString("REGISTER_OUT_CODE"));
        bean.setREMARKS(rs.getString("REMARKS"));
        bean.setBUNKER_DR(rs.getBigDecimal("BUNKER_DR"));
        bean.setBUNKER_CR(rs.getBigDecimal("BUNKER_CR"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setBUNKER_DR_TAX(rs.getBigDecimal("BUNKER_DR_TAX"));
        bean.setBUNKER_CR_TAX(rs.getBigDecimal("BUNKER_CR_TAX"));
        bean.setBUNKER_EX_RATE(rs.getBigDecimal("BUNKER_EX_RATE"));
        bean.setBUNKER_DR_J(rs.getBigDecimal("BUNKER_DR_J"));
        bean.setBUNKER_CR_J(rs.getBigDecimal("BUNKER_CR_J"));
        bean.setBUNKER_DR_TAX_J(rs.getBigDecimal("BUNKER_DR_TAX_J"));
        bean.setBUNKER_CR_TAX_J(rs.getBigDecimal("BUNKER_CR_TAX_J"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        bean.setHM_1(rs.getString("HM_1"));
        bean.setHM_2(rs.getString("HM_2"));
        bean.setHM_3(rs.getString("HM_3"));
        bean.setTRI_CODE(rs.getString("TRI_CODE"));
        bean.setTRI_NAME(rs.getString("TRI_NAME"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setORG_MEI_SYU(rs.getInt("ORG_MEI_SYU"));
        bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setCTRT_DIVISION(rs.getInt("CTRT_DIVISION"));
        bean.setCTRT_BUNKER_TYPE(rs.getString("CTRT_BUNKER_TYPE"));
        bean.setCTRT_BUNKER_SEQ(rs.getInt("CTRT_BUNKER_SEQ"));

        // The contract reference is filled only when CTRT_DIVISION and CTRT_BUNKER_SEQ are both
        // not -1 and CTRT_BUNKER_TYPE is non-empty. Otherwise it stays a new blank bean. It is set
        // on the detail in every case, so callers never receive null.
        TC_CTRT_BUNKER bnk = createTC_CTRT_BUNKER();
        if (bean.getCTRT_DIVISION() != -1 &&
                !Util.isNullOrEmpty(bean.getCTRT_BUNKER_TYPE()) && bean.getCTRT_BUNKER_SEQ() != -1) {

            bnk.setKAI_CODE(rs.getString("CTRT_KAI_CODE"));
            bnk.setCMP_CODE(rs.getString("CTRT_CMP_CODE"));
            bnk.setVSL_CODE(rs.getString("CTRT_VSL_CODE"));
            bnk.setTRI_CODE(rs.getString("CTRT_TRI_CODE"));
            bnk.setCNT_NO(rs.getString("CTRT_CNT_NO"));
            // CNT_TYPE and the four codes come from whichever contract header the CASE chose.
            // DIVISION, BUNKER_TYPE and BUNKER_SEQ come from the detail row's own CTRT_* columns,
            // so the query's contract join must have matched for the key to be complete.
            bnk.setCNT_TYPE(rs.getInt("CTRT_CNT_TYPE"));
            bnk.setDIVISION(rs.getInt("CTRT_DIVISION"));
            bnk.setBUNKER_TYPE(rs.getString("CTRT_BUNKER_TYPE"));
            bnk.setBUNKER_SEQ(rs.getInt("CTRT_BUNKER_SEQ"));
        }
        bean.setCtrtBunkerBean(bnk);

        // The off-hire bunker key is filled only when R_KAI_CODE is non-empty, with R_BUNKER_SEQ
        // as its sequence. As with the contract reference, a bean is always set, blank when there
        // is no link.
        TC_OFF_HIRE_BUNKER dtl = createTC_OFF_HIRE_BUNKER();
        if (!Util.isNullOrEmpty(rs.getString("R_KAI_CODE"))) {

            dtl.setKAI_CODE(rs.getString("R_KAI_CODE"));
            dtl.setVOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
            dtl.setVOUCHER_NO(rs.getString("R_VOUCHER_NO"));
            dtl.setDTL_SEQUENCE(rs.getInt("R_BUNKER_SEQ"));
        }
        bean.setOffHireBunkerBean(dtl);

        // コメント行かどうか
        boolean isRemarkOnly = false;
        // A line counts as remark only when it has no account code, zero or null debit and credit,
        // and some remark text. Example: KMK_CODE empty, BUNKER_DR null, BUNKER_CR 0, REMARKS
        // filled gives true. If BUNKER_DR were 10, it would be false.
        if (Util.isNullOrEmpty(bean.getKMK_CODE()) && DecimalUtil.isNullOrZero(bean.getBUNKER_DR()) &&
                DecimalUtil.isNullOrZero(bean.getBUNKER_CR()) && (!Util.isNullOrEmpty(bean.getREMARKS()))) {
            isRemarkOnly = true;
        }
        bean.setRemarkOnly(isRemarkOnly);

        return bean;
    }

    /**
     * Bunker条件検索設定によるContract Bunkerデータを取得
     * 
     * @param bean
     * @return TC_CTRT_BUNKER
     * @throws TException
     */
    protected TC_CTRT_BUNKER getTcContractBunker(TC_CTRT_BUNKER bean) throws TException {

        // Copies all nine key fields from the key-only reference into a contract search condition,
        // so the lookup targets one bunker line: contract, division, type and sequence.
        TcContractSearchCondition condition = new TcContractSearchCondition();
        condition.setKaiCode(bean.getKAI_CODE());
        condition.setCompanyCode(bean.getCMP_CODE());
        condition.setContractType(bean.getCNT_TYPE());
        condition.setContractNo(bean.getCNT_NO());
        condition.setVesselCode(bean.getVSL_CODE());
        condition.setCustomerCode(bean.getTRI_CODE());

        condition.setDeliveryDivision(bean.getDIVISION());
        condition.setBunkerType(bean.getBUNKER_TYPE());
        condition.setBunkerSeq(bean.getBUNKER_SEQ());

        // The DAO is looked up on every call, which means once for each bunker line that has a
        // contract type.
        TCContractDao dao = (TCContractDao) getComponent(TCContractDao.class);
        List<TC_CTRT_BUNKER> list = dao.getTC_CTRT_BUNKER(condition);

        // This never returns null. With no match it returns a new blank bean, so the caller's
        // detail still holds a usable, empty reference. With several matches only the first is
        // kept.
        if (list == null || list.isEmpty()) {
            return createTC_CTRT_BUNKER();
        }
        return list.get(0);
    }

    /**
     * Off Hire Bunkerを取得
     * 
     * @param bean
     * @return TC_OFF_HIRE_BUNKER
     * @throws TException
     */
    protected TC_OFF_HIRE_BUNKER getOffHireBunker(TC_OFF_HIRE_BUNKER bean) throws TException {

        // Only the company and off-hire number go into the condition, and the sequence is passed
        // separately. The reference's voucher date is not used. The result is the first match, or
        // a blank bean when there is none.
        SettlementSlipCondition condition = new SettlementSlipCondition();
        condition.setCompanyCode(bean.getKAI_CODE());
        condition.setOFF_HIRE_NO(bean.getVOUCHER_NO());

        TcOffHireDao dao = (TcOffHireDao) getComponent(TcOffHireDao.class);
        List<TC_OFF_HIRE_BUNKER> list = dao.getTC_OFF_HIRE_BUNKER(condition, bean.getDTL_SEQUENCE());

        if (list == null || list.isEmpty()) {
            return createTC_OFF_HIRE_BUNKER();
        }

        return list.get(0);

    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipDao#getTC_DTL_OTHERS(
     * jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition)
     */
    @Override
    public List<TC_DTL_OTHERS> getTC_DTL_OTHERS(SettlementSlipCondition condition) throws TException {

        // Reads the others lines of one slip in DTL_NO order, with account, customer and vessel
        // names. For lines that reference a journal line through KESI_DEN_NO and KESI_GYO_NO, it
        // also reads that line's columns. All row handling is delegated to mapppingTC_DTL_OTHERS.
        Connection conn = DBUtil.getConnection();
        List<TC_DTL_OTHERS> list = new ArrayList<TC_DTL_OTHERS>();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add("SELECT tdo.*, ");
            sql.add("\tkmk.KMK_NAME_S AS KMK_NAME,");
            sql.add("\thmk.HKM_NAME_S AS HKM_NAME,");
            sql.add("\tumk.UKM_NAME_S AS UKM_NAME,");
            sql.add("\ttri.TRI_NAME_S AS TRI_NAME,");
            // The vessel name keeps the alias VESSEL_NAME_S here, and mapppingTC_DTL_OTHERS reads
            // it under that label. Renaming the alias means changing the mapper as well.
            sql.add("\tvsl.VESSEL_NAME_S AS VESSEL_NAME_S,");

            sql.add("\tswk.KAI_CODE,");
            sql.add("\tswk.SWK_DEN_DATE,");
            sql.add("\tswk.SWK_DEN_NO,");
            sql.add("\tswk.SWK_GYO_NO,");
            sql.add("\tswk.SWK_NENDO,");
            sql.add("\tswk.SWK_TUKIDO,");
            sql.add("\tswk.SWK_SEI_NO,");
            sql.add("\tswk.SWK_DC_KBN,");

            sql.add("\tswk.SWK_KMK_CODE,");
            sql.add("\tswk.SWK_HKM_CODE,");
            sql.add("\tswk.SWK_UKM_CODE,");
            sql.add("\tswk.SWK_DEP_CODE,");
            sql.add("\tswk.SWK_ZEI_KBN,");
            sql.add("\tswk.SWK_KIN,");
            sql.add("\tswk.SWK_ZEI_KIN,");
            sql.add("\tswk.SWK_ZEI_CODE,");
            sql.add("\tswk.SWK_ZEI_RATE,");

            sql.add("\tswk.SWK_GYO_TEK_CODE,");
            sql.add("\tswk.SWK_GYO_TEK,");
            sql.add("\tswk.SWK_TRI_CODE,");
            sql.add("\tswk.SWK_EMP_CODE,");
            sql.add("\tswk.SWK_KNR_CODE_1,");
            sql.add("\tswk.SWK_KNR_CODE_2,");
            sql.add("\tswk.SWK_KNR_CODE_3,");
            sql.add("\tswk.SWK_KNR_CODE_4,");
            sql.add("\tswk.SWK_KNR_CODE_5,");
            sql.add("\tswk.SWK_KNR_CODE_6,");

            sql.add("\tswk.SWK_HM_1,");
            sql.add("\tswk.SWK_HM_2,");
            sql.add("\tswk.SWK_HM_3,");
            sql.add("\tswk.SWK_AUTO_KBN,");
            sql.add("\tswk.SWK_DATA_KBN,");
            sql.add("\tswk.SWK_UPD_KBN,");
            sql.add("\tswk.SWK_KSN_KBN,");

            sql.add("\tswk.SWK_AT_KMK_CODE,");
            sql.add("\tswk.SWK_AT_HKM_CODE,");
            sql.add("\tswk.SWK_AT_UKM_CODE,");
            sql.add("\tswk.SWK_AT_DEP_CODE,");
            sql.add("\tswk.INP_DATE,");
            sql.add("\tswk.UPD_DATE,");
            sql.add("\tswk.PRG_ID,");
            sql.add("\tswk.USR_ID,");

            sql.add("\tswk.SWK_K_KAI_CODE,");
            sql.add("\tswk.SWK_CUR_CODE,");
            sql.add("\tswk.SWK_CUR_RATE,");
            sql.add("\tswk.SWK_IN_KIN,");
            sql.add("\tswk.SWK_TUKE_KBN,");
            sql.add("\tswk.SWK_IN_ZEI_KIN,");

            sql.add("\tswk.SWK_KESI_KBN,");
            sql.add("\tswk.SWK_KESI_DATE,");
            sql.add("\tswk.SWK_KESI_DEN_NO,");
            sql.add("\tswk.SWK_SOUSAI_DATE,");
            sql.add("\tswk.SWK_SOUSAI_DEN_NO,");
            sql.add("\tswk.HAS_DATE,");
            sql.add("\tswk.DEN_SYU_CODE,");
            sql.add("\tswk.SWK_BOOK_NO,");
            sql.add("\tswk.SWK_ADJ_KBN,");
            sql.add("\tswk.SWK_SOUSAI_GYO_NO ");

            sql.add(" FROM TC_DTL_OTHERS tdo ");
            // 勘定科目マスタ
            sql.add(" LEFT JOIN KMK_MST kmk");
            sql.add("   ON tdo.KAI_CODE = kmk.KAI_CODE ");
            sql.add("  AND tdo.KMK_CODE = kmk.KMK_CODE ");
            // 補助科目マスタ
            sql.add(" LEFT JOIN HKM_MST hmk");
            sql.add("  ON tdo.KAI_CODE = hmk.KAI_CODE ");
            sql.add("  AND tdo.KMK_CODE = hmk.KMK_CODE ");
            sql.add("  AND tdo.HKM_CODE = hmk.HKM_CODE ");
            // 内訳科目マスタ
            sql.add(" LEFT JOIN UKM_MST umk");
            sql.add("   ON tdo.KAI_CODE = umk.KAI_CODE ");
            sql.add("  AND tdo.KMK_CODE = umk.KMK_CODE ");
            sql.add("  AND tdo.HKM_CODE = umk.HKM_CODE ");
            sql.add("  AND tdo.UKM_CODE = umk.UKM_CODE ");
            // 取引先マスタ
            sql.add(" LEFT JOIN TRI_MST tri");
            sql.add("   ON tdo.KAI_CODE = tri.KAI_CODE ");
            sql.add("  AND tdo.TRI_CODE = tri.TRI_CODE ");
            // 船マスタ
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl");
            sql.add("   ON tdo.KAI_CODE    = vsl.KAI_CODE ");
            sql.add("  AND tdo.VESSEL_CODE = vsl.VESSEL_CODE ");
            // Only SWK_DTL rows with SWK_BOOK_NO = 1 take part, so journal lines of other book
            // numbers never join. Because this is an outer join, lines with no matching journal
            // line are still returned, with null swk columns.
            sql.add("LEFT OUTER JOIN ( ");
            sql.add("   SELECT * FROM SWK_DTL ");
            sql.add("   WHERE 1 = 1 ");
            sql.add("   AND   SWK_BOOK_NO = 1 ");
            sql.add(" )swk");
            sql.add("  ON tdo.KAI_CODE = swk.KAI_CODE ");
            sql.add(" AND tdo.KESI_DEN_NO = swk.SWK_DEN_NO ");
            sql.add(" AND tdo.KESI_GYO_NO = swk.SWK_GYO_NO ");

            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   tdo.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   tdo.VOUCHER_NO = ? ", condition.getVoucherNo());
            sql.add(" ORDER BY  tdo.DTL_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // The mapper iterates the result set itself and, before returning, also runs its AR/AP
            // balance queries, each on its own connection. It does all this while this statement
            // is still open.
            list = mapppingTC_DTL_OTHERS(rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }


	/**
	 * TC_DTL_OTHERS Beanリストをマッピング
	 * @param rs ResultSet
	 * @return TC_DTL_OTHERS リスト
	 * @throws Exception
	 */
	protected List<TC_DTL_OTHERS> mapppingTC_DTL_OTHERS(ResultSet rs) throws Exception {
		List<TC_DTL_OTHERS> list = new ArrayList<TC_DTL_OTHERS>();

		while (rs.next()) {
			TC_DTL_OTHERS bean = this.createTC_DTL_OTHERS();
			bean.setKAI_CODE(rs.getString("KAI_CODE"));
			bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
			bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
			bean.setDTL_NO(rs.getInt("DTL_NO"));
			bean.setK_KAI_CODE(rs.getString("K_KAI_CODE"));
			bean.setITEM_CODE(rs.getString("ITEM_CODE"));
			bean.setKMK_CODE(rs.getString("KMK_CODE"));
			bean.setHKM_CODE(rs.getString("HKM_CODE"));
			bean.setUKM_CODE(rs.getString("UKM_CODE"));
			bean.setKMK_NAME(rs.getString("KMK_NAME"));
			bean.setHKM_NAME(rs.getString("HKM_NAME"));
			bean.setUKM_NAME(rs.getString("UKM_NAME"));
			bean.setREGISTER_OUT_CODE(rs.getString("REGISTER_OUT_CODE"));
			bean.setREMARKS(rs.getString("REMARKS"));
			bean.setOTHERS_DR(rs.getBigDecimal("OTHERS_DR"));
			bean.setOTHERS_CR(rs.getBigDecimal("OTHERS_CR"));
			bean.setTAX_CODE(rs.getString("TAX_CODE"));
			bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
			bean.setOTHERS_DR_TAX(rs.getBigDecimal("OTHERS_DR_TAX"));
			bean.setOTHERS_CR_TAX(rs.getBigDecimal("OTHERS_CR_TAX"));
			bean.setOTHERS_EX_RATE(rs.getBigDecimal("OTHERS_EX_RATE"));
			bean.setOTHERS_DR_J(rs.getBigDecimal("OTHERS_DR_J"));
			bean.setOTHERS_CR_J(rs.getBigDecimal("OTHERS_CR_J"));
			bean.setOTHERS_DR_TAX_J(rs.getBigDecimal("OTHERS_DR_TAX_J"));
			bean.setOTHERS_CR_TAX_J(rs.getBigDecimal("OTHERS_CR_TAX_J"));
			bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
			bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
			bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
			bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
			bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
			bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
			bean.setHM_1(rs.getString("HM_1"));
			bean.setHM_2(rs.getString("HM_2"));
			bean.setHM_3(rs.getString("HM_3"));
			bean.setKES_KAI_CODE(rs.getString("KES_KAI_CODE"));
			bean.setKES_VOUCHER_DATE(rs.getDate("KES_VOUCHER_DATE"));
			bean.setKES_VOUCHER_NO(rs.getString("KES_VOUCHER_NO"));
			bean.setKES_DTL_NO(rs.getInt("KES_DTL_NO"));
			bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
			bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
			bean.setPRG_ID(rs.getString("PRG_ID"));
			bean.setUSR_ID(rs.getString("USR_ID"));

			bean.setTRI_CODE(rs.getString("TRI_CODE"));
			bean.setTRI_NAME(rs.getString("TRI_NAME"));
			bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
			bean.setVESSEL_NAME(rs.getString("VESSEL_NAME_S"));

			bean.setKESI_DEN_NO(rs.getString("KESI_DEN_NO"));
			bean.setKESI_GYO_NO(rs.getInt("KESI_GYO_NO"));
			bean.setKESI_DEN_SYU(rs.getInt("KESI_DEN_SYU"));
			bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
			bean.setR_KAI_CODE(rs.getString("R_KAI_CODE"));
			bean.setR_VOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
			bean.setR_VOUCHER_NO(rs.getString("R_VOUCHER_NO"));
			bean.setR_OTHER_SEQ(rs.getInt("R_OTHER_SEQ"));

			list.add(bean);

			// A new SWK_DTL is created for every row and filled only when isKesiDenBS holds. Other
			// rows get an empty one, so getBsDetail is never null after mapping.
			SWK_DTL swk = new SWK_DTL();

			if (bean.isKesiDenBS()) {
				swk.setKAI_CODE(rs.getString("KAI_CODE"));
				swk.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
				swk.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
				swk.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
				swk.setSWK_NENDO(rs.getInt("SWK_NENDO"));
				swk.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));
				swk.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
				swk.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));
				swk.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
				swk.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
				swk.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
				swk.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
				swk.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_KBN"));
				swk.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
				swk.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));
				swk.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
				swk.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));
				swk.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
				swk.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
				swk.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
				swk.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
				swk.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
				swk.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
				swk.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
				swk.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
				swk.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
				swk.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
				swk.setSWK_HM_1(rs.getString("SWK_HM_1"));
				swk.setSWK_HM_2(rs.getString("SWK_HM_2"));
				swk.setSWK_HM_3(rs.getString("SWK_HM_3"));
				swk.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));
				swk.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
				swk.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
				swk.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
				swk.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
				swk.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
				swk.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
				swk.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
				swk.setINP_DATE(rs.getTimestamp("INP_DATE"));
				swk.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
				swk.setPRG_ID(rs.getString("PRG_ID"));
				swk.setUSR_ID(rs.getString("USR_ID"));

				swk.setSWK_K_KAI_CODE(rs.getString("SWK_K_KAI_CODE"));
				swk.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
				swk.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
				swk.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
				swk.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));
				swk.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
				swk.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));
				swk.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));
				swk.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));
				swk.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));
				swk.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));
				swk.setHAS_DATE(rs.getDate("HAS_DATE"));
				swk.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
				swk.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO"));
				swk.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
			}

			bean.setBsDetail(swk);

			// The remark-only rule applies only when isKesiNormal holds. For other lines the flag
			// stays false even if they have just a remark. Example: a normal line with no
			// KMK_CODE, null OTHERS_DR, 0 OTHERS_CR and a remark gives true.
			boolean isRemarkOnly = false;
			if (bean.isKesiNormal()) {
				// 明細行に摘要のみ
				if (Util.isNullOrEmpty(bean.getKMK_CODE()) && DecimalUtil.isNullOrZero(bean.getOTHERS_DR())
					&& DecimalUtil.isNullOrZero(bean.getOTHERS_CR()) && !Util.isNullOrEmpty(bean.getREMARKS())) {
					isRemarkOnly = true;
				}
			}
			bean.setRemarkOnly(isRemarkOnly);

			// オフハイヤー情報
			TC_OFF_HIRE_OTHERS dtl = this.createTC_OFF_HIRE_OTHERS();
			if (bean.isKesiOffHire()) {
				// 決済伝票区分＝オフハイヤーの場合
				// 紐づく[TC_OFF_HIRE_OTHERS]の主キーの値を設定
				dtl.setKAI_CODE(rs.getString("R_KAI_CODE"));
				dtl.setVOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
				dtl.setVOUCHER_NO(rs.getString("R_VOUCHER_NO"));
				dtl.setDTL_SEQUENCE(rs.getInt("R_OTHER_SEQ"));
			}
			bean.setOffHireOtherBean(dtl);
		}

		// 消込み元伝票番号からAR/AP残高を取得する
		if (!list.isEmpty()) {
			// One BalanceCondition is reused for every line, but each iteration overwrites all
			// three of its fields before the lookup, so no key carries over from the previous
			// line. A line that is neither AR nor AP gets no balance. Each AR or AP line costs one
			// extra query and connection, and when the view has no row the bean receives null.
			BalanceCondition condition = new BalanceCondition();
			for (TC_DTL_OTHERS bean : list) {
				// 消込み元伝票情報を条件に設定
				condition.setCompanyCode(bean.getKES_KAI_CODE());
				condition.setEraseSlipNo(bean.getKES_VOUCHER_NO());
				condition.setEraseSlipLineNo(bean.getKES_DTL_NO());

				if (bean.isKesiDenAR()) {
					// AR残高を取得
					AR_ZAN arZan = getArZan(condition);
					bean.setArZan(arZan);

				} else if (bean.isKesiDenAP()) {
					// AP残高を取得
					AP_ZAN apZan = getApZan(condition);
					bean.setApZan(apZan);
				}
			}
			return list;
		}

		return list;
	}

	/**
	 * Reads the brokerage lines of one slip in DTL_NO order, with vessel name, broker name and the
	 * currency's decimal places. Unlike the other detail readers, it returns an empty list without
	 * querying when the voucher number is empty.
	 */
	@Override
	public List<TC_DTL_BROKERAGE> getTC_DTL_BROKERAGE(SettlementSlipCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<TC_DTL_BROKERAGE> list = new ArrayList<TC_DTL_BROKERAGE>();

		// The connection has already been taken at this point, so the early return closes it
		// itself, because it leaves before the try whose finally would otherwise close it.
		if (Util.isNullOrEmpty(condition.getVoucherNo())) {
			DBUtil.close(conn);
			return list;
		}

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT ");
			sql.add("  tdb.*,");
			sql.add("  vsl.VESSEL_NAME_S AS VESSEL_NAME, ");
			sql.add("  tri.TRI_NAME_S    AS BROKER_NAME, ");
			// A currency missing from CUR_MST gives DEC_KETA 0 through NVL instead of null. The
			// broker name comes from TRI_MST matched on BROKER_CODE, not on a customer code.
			sql.add("  NVL(cur.DEC_KETA, 0) DEC_KETA  ");
			sql.add(" FROM TC_DTL_BROKERAGE tdb ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON tdb.VESSEL_CODE = vsl.VESSEL_CODE ");
			sql.add("  AND tdb.KAI_CODE    = vsl.KAI_CODE ");
			sql.add(" LEFT JOIN TRI_MST tri ");
			sql.add("   ON tdb.BROKER_CODE = tri.TRI_CODE ");
			sql.add("  AND tdb.KAI_CODE    = tri.KAI_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ");
			sql.add("   ON tdb.KAI_CODE = cur.KAI_CODE ");
			sql.add("  AND tdb.CUR_CODE = cur.CUR_CODE ");
			// WHERE句
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   tdb.KAI_CODE   = ? ", condition.getCompanyCode());
			sql.add(" AND   tdb.VOUCHER_NO = ? ", condition.getVoucherNo());
			// SORT句
			sql.add(" ORDER BY tdb.DTL_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				TC_DTL_BROKERAGE bean = mappingTC_DTL_BROKERAGE(rs);
				list.add(bean);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * TC_DTL_BROKERAGE Beanをマッピング
	 * @param rs ResultSet
	 * @return TC_DTL_BROKERAGE Bean
	 * @throws SQLException
	 */
	protected TC_DTL_BROKERAGE mappingTC_DTL_BROKERAGE(ResultSet rs) throws SQLException {
		TC_DTL_BROKERAGE bean = this.createTC_DTL_BROKERAGE();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		bean.setDTL_NO(rs.getInt("DTL_NO"));
		bean.setVOUCHER_NO_BROKERAGE(rs.getString("VOUCHER_NO_BROKERAGE"));
		bean.setBROKER_CODE(rs.getString("BROKER_CODE"));
		bean.setBROKER_NAME(rs.getString("BROKER_NAME"));
		bean.setBROKERAGE_FROM(rs.getTimestamp("BROKERAGE_FROM"));
		bean.setBROKERAGE_TO(rs.getTimestamp("BROKERAGE_TO"));
		bean.setCUR_CODE(rs.getString("CUR_CODE"));
		bean.setHIRE_TOTAL(rs.getBigDecimal("HIRE_TOTAL"));
		bean.setFACTOR(rs.getBigDecimal("FACTOR"));
		bean.setCALC_KBN(rs.getInt("CALC_KBN"));
		bean.setAMOUNT(rs.getBigDecimal("AMOUNT"));
		bean.setITEM_CODE(rs.getString("ITEM_CODE"));
		bean.setTAX_CODE(rs.getString("TAX_CODE"));
		bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
		bean.setTAX(rs.getBigDecimal("TAX"));
		bean.setEX_RATE(rs.getBigDecimal("EX_RATE"));
		bean.setAMOUNT_J(rs.getBigDecimal("AMOUNT_J"));
		bean.setTAX_J(rs.getBigDecimal("TAX_J"));
		bean.setBROKERAGE_REMARKS(rs.getString("BROKERAGE_REMARKS"));
		bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
		bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		bean.setORG_MEI_SYU(rs.getInt("ORG_MEI_SYU"));
		bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
		bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
		bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
		bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
		bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
		bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
		bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
		// Digits holds the currency's decimal places from CUR_MST, or 0 when the currency has no
		// master row.
		bean.setDigits(rs.getInt("DEC_KETA"));
		return bean;
	}

	/**
	 * Reads the commission lines of one slip in DTL_NO order with the vessel name. No further
	 * lookups are made, so the off-hire loss reference built by the mapper holds only its key.
	 */
	@Override
	public List<TC_DTL_CMMN> getTC_DTL_CMMN(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<TC_DTL_CMMN> list = new ArrayList<TC_DTL_CMMN>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  tdc.* ");
			sql.add(" ,vsl.VESSEL_NAME_S AS VESSEL_NAME ");
			sql.add(" FROM TC_DTL_CMMN tdc ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON tdc.VESSEL_CODE = vsl.VESSEL_CODE");
			sql.add("  AND tdc.KAI_CODE    = vsl.KAI_CODE ");
			// WHERE句
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   tdc.KAI_CODE   = ? ", condition.getCompanyCode());
			sql.add(" AND   tdc.VOUCHER_NO = ? ", condition.getVoucherNo());
			// SORT句
			sql.add("ORDER BY  tdc.DTL_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				TC_DTL_CMMN bean = mappingTC_DTL_CMMN(rs);
				list.add(bean);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

    
    /**
     * Copies one TC_DTL_CMMN row from the current result set row. The bean comes from
     * createTC_DTL_CMMN and the loss reference from createTC_OFF_HIRE_LOSS, so overriding those
     * factories changes the bean types returned here.
     */
    protected TC_DTL_CMMN mappingTC_DTL_CMMN(ResultSet rs) throws SQLException {
        
        TC_DTL_CMMN bean = createTC_DTL_CMMN();
        
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setCMMN_FROM(rs.getTimestamp("CMMN_FROM"));
        bean.setCMMN_TO(rs.getTimestamp("CMMN_TO"));
        bean.setHIRE_TOTAL(rs.getBigDecimal("HIRE_TOTAL"));
        bean.setFACTOR(rs.getBigDecimal("FACTOR"));
        bean.setCALC_KBN(rs.getInt("CALC_KBN"));
        bean.setCMMN_DR(rs.getBigDecimal("CMMN_DR"));
        bean.setCMMN_CR(rs.getBigDecimal("CMMN_CR"));
        bean.setCMMN_EX_RATE(rs.getBigDecimal("CMMN_EX_RATE"));
        bean.setCMMN_DR_J(rs.getBigDecimal("CMMN_DR_J"));
        bean.setCMMN_CR_J(rs.getBigDecimal("CMMN_CR_J"));
        bean.setCMMN_REMARKS(rs.getString("CMMN_REMARKS"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setORG_MEI_SYU(rs.getInt("ORG_MEI_SYU"));
        bean.setORG_DTL_NO(rs.getInt("ORG_DTL_NO"));
        bean.setCOMCVE_KBN(rs.getInt("COMCVE_KBN"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setCMMN_DR_TAX(rs.getBigDecimal("CMMN_DR_TAX"));
        bean.setCMMN_CR_TAX(rs.getBigDecimal("CMMN_CR_TAX"));
        bean.setCMMN_DR_TAX_J(rs.getBigDecimal("CMMN_DR_TAX_J"));
        bean.setCMMN_CR_TAX_J(rs.getBigDecimal("CMMN_CR_TAX_J"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        
        // Off-hire loss reference; stays empty when no reference is set
        TC_OFF_HIRE_LOSS dtl = createTC_OFF_HIRE_LOSS();
        if (!Util.isNullOrEmpty(rs.getString("R_KAI_CODE"))) {
            dtl.setKAI_CODE(rs.getString("R_KAI_CODE"));
            dtl.setVOUCHER_DATE(rs.getDate("R_VOUCHER_DATE"));
            dtl.setVOUCHER_NO(rs.getString("R_VOUCHER_NO"));
            dtl.setDTL_SEQUENCE(rs.getInt("R_LOSS_SEQ"));
        }
        bean.setOffHireLossBean(dtl);
        
        return bean;
    }

    /**
     * 明細(OFF_HIRE)の取得
     */
    @Override
    public List<TC_DTL_OFF_HIRE> getTC_DTL_OFF_HIRE(SettlementSlipCondition condition) throws TException {
        
        Connection conn = DBUtil.getConnection();
        List<TC_DTL_OFF_HIRE> list = new ArrayList<TC_DTL_OFF_HIRE>();
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add(" \tdtl.*, ");
            sql.add(" \toff.KAI_CODE      AS OFF_KAI_CODE, ");
            sql.add(" \toff.VOUCHER_DATE  AS OFF_VOUCHER_DATE, ");
            sql.add(" \toff.VOUCHER_NO    AS OFF_VOUCHER_NO, ");
            sql.add(" \tvsl.VESSEL_NAME_S AS VESSEL_NAME ");
            sql.add("FROM TC_DTL_OFF_HIRE dtl ");
            // Finds TC_OFF_HIRE rows whose R_* columns point back at this detail line, including
            // DTL_NO. If two off-hire rows pointed at the same line, the detail would come back
            // twice.
            sql.add(" LEFT JOIN TC_OFF_HIRE off ");
            sql.add("   ON off.R_KAI_CODE     = dtl.KAI_CODE ");
            sql.add("  AND off.R_VOUCHER_DATE = dtl.VOUCHER_DATE");
            sql.add("  AND off.R_VOUCHER_NO   = dtl.VOUCHER_NO");
            sql.add("  AND off.R_DTL_NO       = dtl.DTL_NO");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON dtl.VESSEL_CODE = vsl.VESSEL_CODE");
            sql.add("  AND dtl.KAI_CODE    = vsl.KAI_CODE ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   dtl.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   dtl.VOUCHER_NO = ? ", condition.getVoucherNo());
            sql.add(" ORDER BY  dtl.DTL_NO ");
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                list.add(mappingTC_DTL_OFF_HIRE(rs));
            }
            DBUtil.close(rs);
            DBUtil.close(statement);
            
            // Replace each referenced off-hire key with the full off-hire record
            for (TC_DTL_OFF_HIRE off : list) {
                TcOffHireManager manager = (TcOffHireManager)getComponent(TcOffHireManager.class);
                // Lines whose mapper left no off-hire bean, or one without a company code, are
                // skipped. For the others, the key-only bean is replaced by whatever
                // TcOffHireManager.get returns for that company and off-hire number.
                if (off.getOffHireBean() == null || Util.isNullOrEmpty(off.getOffHireBean().getKAI_CODE())) {
                    continue;
                }
                SettlementSlipCondition param = new SettlementSlipCondition();
                param.setCompanyCode(off.getOffHireBean().getKAI_CODE());
                param.setOFF_HIRE_NO(off.getOffHireBean().getVOUCHER_NO());
                off.setOffHireBean(manager.get(param));
            }

            return list;

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Copies one TC_DTL_OFF_HIRE row. The linked off-hire bean is set only when the join found a
     * TC_OFF_HIRE row (OFF_KAI_CODE non-empty). Otherwise it is left as createTC_DTL_OFF_HIRE
     * produced it, which is why getTC_DTL_OFF_HIRE checks it before use.
     */
    protected TC_DTL_OFF_HIRE mappingTC_DTL_OFF_HIRE(ResultSet rs) throws SQLException {
        
        TC_DTL_OFF_HIRE bean = createTC_DTL_OFF_HIRE();
        
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setOFF_HIRE_FROM(rs.getTimestamp("OFF_HIRE_FROM"));
        bean.setOFF_HIRE_TO(rs.getTimestamp("OFF_HIRE_TO"));
        bean.setOFF_HIRE_RATE(rs.getBigDecimal("OFF_HIRE_RATE"));
        bean.setOFF_HIRE_DAYS(rs.getBigDecimal("OFF_HIRE_DAYS"));
        bean.setOFF_HIRE_DR(rs.getBigDecimal("OFF_HIRE_DR"));
        bean.setOFF_HIRE_CR(rs.getBigDecimal("OFF_HIRE_CR"));
        bean.setOFF_HIRE_EX_RATE(rs.getBigDecimal("OFF_HIRE_EX_RATE"));
        bean.setOFF_HIRE_DR_J(rs.getBigDecimal("OFF_HIRE_DR_J"));
        bean.setOFF_HIRE_CR_J(rs.getBigDecimal("OFF_HIRE_CR_J"));
        bean.setOFF_HIRE_REMARKS(rs.getString("OFF_HIRE_REMARKS"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setOFF_HIRE_DR_TAX(rs.getBigDecimal("OFF_HIRE_DR_TAX"));
        bean.setOFF_HIRE_CR_TAX(rs.getBigDecimal("OFF_HIRE_CR_TAX"));
        bean.setOFF_HIRE_DR_TAX_J(rs.getBigDecimal("OFF_HIRE_DR_TAX_J"));
        bean.setOFF_HIRE_CR_TAX_J(rs.getBigDecimal("OFF_HIRE_CR_TAX_J"));
        bean.setR_KAI_CODE(rs.getString("R_KAI_CODE"));
        bean.setR_VOUCHER_DATE(rs.getTimestamp("R_VOUCHER_DATE"));
        bean.setR_VOUCHER_NO(rs.getString("R_VOUCHER_NO"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        if (!Util.isNullOrEmpty(rs.getString("OFF_KAI_CODE"))) {
            TC_OFF_HIRE dtl = createTC_OFF_HIRE();
            dtl.setKAI_CODE(rs.getString("OFF_KAI_CODE"));
            dtl.setVOUCHER_DATE(rs.getDate("OFF_VOUCHER_DATE"));
            dtl.setVOUCHER_NO(rs.getString("OFF_VOUCHER_NO"));
            bean.setOffHireBean(dtl);
        }
        return bean;
    }

    /**
     * 明細(HIRE)の取得
     */
    @Override
    public List<TC_DTL_HIRE> getTC_DTL_HIRE(SettlementSlipCondition condition) throws TException {
        
        Connection conn = DBUtil.getConnection();
        List<TC_DTL_HIRE> list = new ArrayList<TC_DTL_HIRE>();
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add("  tdh.* ");
            sql.add(" ,vsl.VESSEL_NAME_S AS VESSEL_NAME ");
            sql.add(" FROM TC_DTL_HIRE tdh ");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON tdh.VESSEL_CODE = vsl.VESSEL_CODE");
            sql.add("  AND tdh.KAI_CODE    = vsl.KAI_CODE ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND   tdh.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND   tdh.VOUCHER_NO = ? ", condition.getVoucherNo());
            sql.add(" ORDER BY  tdh.DTL_NO ");
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                list.add(mappingTC_DTL_HIRE(rs));
            }
            DBUtil.close(rs);
            DBUtil.close(statement);
            
            // Attach the first matching contract schedule line to each detail
            for (TC_DTL_HIRE dtl : list) {
                TCContractDao dao = (TCContractDao)getComponent(TCContractDao.class);
                // A -1 in either TC_HIRE_SEQ or TC_SCHDL_NO means the line has no schedule, and
                // the lookup is skipped. Otherwise the line's company, voucher date and number,
                // sequence and schedule number form the query.
                if (dtl.getTC_HIRE_SEQ() == -1 || dtl.getTC_SCHDL_NO() == -1) {
                    continue;
                }
                TcContractSearchCondition param = new TcContractSearchCondition();
                param.setCompanyCode(dtl.getKAI_CODE());
                param.setScheduleDenDate(dtl.getVOUCHER_DATE());
                param.setScheduleDenNo(dtl.getVOUCHER_NO());
                param.setHireSeq(dtl.getTC_HIRE_SEQ());
                param.setScheduleNo(dtl.getTC_SCHDL_NO());
                // The second argument is passed as false unchanged. With no matching schedule
                // line, the detail keeps whatever SCHEDULE value the bean already had.
                List<TC_CTRT_SCHEDULE_DTL> scheduleList = dao.getTC_CTRT_SCHEDULE_DTL(param, false);
                if (scheduleList == null || scheduleList.isEmpty()) {
                    continue;
                }
                dtl.setSCHEDULE(scheduleList.get(0));
            }

            return list;

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Plain copy of one TC_DTL_HIRE row. TC_HIRE_SEQ and TC_SCHDL_NO are the values getTC_DTL_HIRE
     * then tests against -1.
     */
    protected TC_DTL_HIRE mappingTC_DTL_HIRE(ResultSet rs) throws SQLException {
        
        TC_DTL_HIRE bean = createTC_DTL_HIRE();
        
        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setDTL_NO(rs.getInt("DTL_NO"));
        bean.setDTL_TYPE(rs.getInt("DTL_TYPE"));
        bean.setHIRE_FROM(rs.getTimestamp("HIRE_FROM"));
        bean.setHIRE_TO(rs.getTimestamp("HIRE_TO"));
        bean.setHIRE_RATE(rs.getBigDecimal("HIRE_RATE"));
        bean.setHIRE_DAYS(rs.getBigDecimal("HIRE_DAYS"));
        bean.setHIRE_DR(rs.getBigDecimal("HIRE_DR"));
        bean.setHIRE_CR(rs.getBigDecimal("HIRE_CR"));
        bean.setHIRE_EX_RATE(rs.getBigDecimal("HIRE_EX_RATE"));
        bean.setHIRE_DR_J(rs.getBigDecimal("HIRE_DR_J"));
        bean.setHIRE_CR_J(rs.getBigDecimal("HIRE_CR_J"));
        bean.setHIRE_REMARKS(rs.getString("HIRE_REMARKS"));
        bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
        bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
        bean.setPRG_ID(rs.getString("PRG_ID"));
        bean.setUSR_ID(rs.getString("USR_ID"));
        bean.setITEM_CODE(rs.getString("ITEM_CODE"));
        bean.setTAX_CODE(rs.getString("TAX_CODE"));
        bean.setTAX_CALC_KBN(rs.getInt("TAX_CALC_KBN"));
        bean.setHIRE_DR_TAX(rs.getBigDecimal("HIRE_DR_TAX"));
        bean.setHIRE_CR_TAX(rs.getBigDecimal("HIRE_CR_TAX"));
        bean.setHIRE_DR_TAX_J(rs.getBigDecimal("HIRE_DR_TAX_J"));
        bean.setHIRE_CR_TAX_J(rs.getBigDecimal("HIRE_CR_TAX_J"));
        bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
        bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
        bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
        bean.setKNR_CODE_4(rs.getString("KNR_CODE_4"));
        bean.setKNR_CODE_5(rs.getString("KNR_CODE_5"));
        bean.setKNR_CODE_6(rs.getString("KNR_CODE_6"));
        bean.setTC_HIRE_SEQ(rs.getInt("TC_HIRE_SEQ"));
        bean.setTC_SCHDL_NO(rs.getInt("TC_SCHDL_NO"));

        return bean;
    }

    /**
     * ヘッダの取得
     */
    @Override
    public TC_HDR getTC_HDR(SettlementSlipCondition condition) throws TException {
        
        Connection conn = DBUtil.getConnection();
        TC_HDR hdr = null;
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add("   hdr.* ");
            sql.add(" , vsl.VESSEL_NAME_S    AS VESSEL_NAME ");
            sql.add(" , NVL(cur.DEC_KETA, 0) AS DEC_KETA ");
            sql.add(" , ehdr.VOUCHER_NO      AS E_VOUCHER_NO ");
            sql.add(" , den.SWK_TJK_CODE     AS SWK_TJK_CODE ");
            sql.add(" FROM TC_HDR hdr ");
            // Only the AP journal header is joined here, on company, date and number. Its
            // SWK_TJK_CODE, when present, replaces the slip's TJK_CODE in mappingTC_HDR.
            sql.add(" LEFT JOIN AP_SWK_HDR den ");
            sql.add("   ON hdr.KAI_CODE     = den.KAI_CODE ");
            sql.add("  AND hdr.VOUCHER_DATE = den.SWK_DEN_DATE ");
            sql.add("  AND hdr.VOUCHER_NO   = den.SWK_DEN_NO ");
            sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
            sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
            sql.add("  AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
            sql.add(" LEFT JOIN CUR_MST cur ");
            sql.add("   ON cur.KAI_CODE = hdr.KAI_CODE ");
            sql.add("  AND cur.CUR_CODE = hdr.CUR_CODE ");
            // The estimate header is found by S_VOUCHER_NO without a date, which is the link
            // insertTC_HDR writes. Its VOUCHER_NO becomes the header's estimate slip number.
            sql.add(" LEFT JOIN TC_HDR ehdr ");
            sql.add("   ON ehdr.KAI_CODE     = hdr.KAI_CODE ");
            sql.add("  AND ehdr.S_VOUCHER_NO = hdr.VOUCHER_NO ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND hdr.KAI_CODE   = ? ", condition.getCompanyCode());
            sql.add(" AND hdr.VOUCHER_NO = ? ", condition.getVoucherNo());
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            // Every row overwrites hdr, so if the joins return more than one row (for example, two
            // estimates linked to this slip) only the last row read is kept. With no rows the
            // method returns null.
            while (rs.next()) {
                hdr = mappingTC_HDR(rs);
            }
            DBUtil.close(rs);
            DBUtil.close(statement);
            
            return hdr;

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }


	/**
	 * 清算伝票のヘッダ一覧を取得
	 * 
	 * @param condition
	 * @return ヘッダ一覧
	 * @throws TException
	 */
	@Override
	public List<TC_HDR> getHdrDataList(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<TC_HDR> hdrList = new ArrayList<TC_HDR>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add(" SELECT  hdr.* ");
			sql.add("        ,vsl.VESSEL_NAME_S    AS VESSEL_NAME ");
			sql.add("        ,NVL(cur.DEC_KETA, 0) AS DEC_KETA ");
			// E_VOUCHER_NO and SWK_TJK_CODE are selected as NULL so that mappingTC_HDR, which
			// reads both labels, works on this list query too. The estimate number is left empty,
			// and each header keeps its own TJK_CODE.
			sql.add("        ,NULL                 AS E_VOUCHER_NO ");
			sql.add("        ,NULL                 AS SWK_TJK_CODE ");
			sql.add(" FROM TC_HDR hdr ");
			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
			sql.add("  AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ");
			sql.add("   ON cur.KAI_CODE = hdr.KAI_CODE ");
			sql.add("  AND cur.CUR_CODE = hdr.CUR_CODE ");
			sql.add(" WHERE 1 = 1 ");
			// Adds the optional search filters plus the BR_KBN and SA_KBN conditions that
			// getWhereSql always appends.
			sql.add(getWhereSql(condition));

			// 未割当、または指定伝票に割当済のもの
			sql.add(" AND ( ");
			// 未割当
			sql.add("   (     hdr.S_KAI_CODE     IS NULL ");
			sql.add("     AND hdr.S_VOUCHER_DATE IS NULL ");
			sql.add("     AND hdr.S_VOUCHER_NO   IS NULL ");
			sql.add("   ) ");

			// Without a slip number, only unassigned headers are listed. With one, headers already
			// assigned to that slip are listed as well. Example: with slip number S1, an estimate
			// whose S_VOUCHER_NO is S1 is included, while one assigned to S2 is not.
			if (!Util.isNullOrEmpty(condition.getDenNo())) {
				// 指定伝票に割当済のものも表示
				sql.add("   OR ( ");
				sql.add("     hdr.S_VOUCHER_NO = ?", condition.getDenNo());
				sql.add("      ) ");
			}

			sql.add("   ) ");

			sql.add(" ORDER BY ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("  , hdr.VOUCHER_DATE ");
			sql.add("  , hdr.VOUCHER_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				hdrList.add(mappingTC_HDR(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return hdrList;

		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 伝票マスタのヘッダ一覧を取得
	 * 
	 * @param condition 検索条件
	 * @return ヘッダ一覧
	 * @throws TException
	 */
	@Override
	public List<TC_HDR> getTcHdrList(SettlementSlipCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<TC_HDR> hdrList = new ArrayList<TC_HDR>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add(" SELECT  hdr.* ");
			sql.add("        ,vsl.VESSEL_NAME_S    AS VESSEL_NAME ");
			sql.add("        ,NVL(cur.DEC_KETA, 0) AS DEC_KETA ");
			sql.add("        ,ehdr.VOUCHER_NO      AS E_VOUCHER_NO ");
			sql.add("        ,NULL                 AS SWK_TJK_CODE ");
			sql.add(" FROM TC_HDR hdr ");

			// For settlement slips the header must match a journal header in GL_SWK_HDR,
			// AR_SWK_HDR or AP_SWK_HDR. Headers with none are dropped by the inner join. A header
			// matching rows in more than one of those tables appears once per match.
			if (TCSlipType.SETTLEMENT == condition.getTcSlipType()) {
				// 清算の場合のみ、仕訳ヘッダと結合
				sql.add(" INNER JOIN ");
				sql.add("  ( ");
				sql.add(getSqlSlipHeader(condition, "GL_SWK_HDR"));
				sql.add("     UNION ALL ");
				sql.add(getSqlSlipHeader(condition, "AR_SWK_HDR"));
				sql.add("     UNION ALL ");
				sql.add(getSqlSlipHeader(condition, "AP_SWK_HDR"));
				sql.add("  ) den ");
				sql.add("   ON hdr.KAI_CODE     = den.KAI_CODE ");
				sql.add("  AND hdr.VOUCHER_DATE = den.SWK_DEN_DATE ");
				sql.add("  AND hdr.VOUCHER_NO   = den.SWK_DEN_NO ");
			}

			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ");
			sql.add("   ON vsl.KAI_CODE    = hdr.KAI_CODE ");
			sql.add("  AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ");
			sql.add("   ON cur.KAI_CODE = hdr.KAI_CODE ");
			sql.add("  AND cur.CUR_CODE = hdr.CUR_CODE ");
			sql.add(" LEFT OUTER JOIN TC_HDR ehdr ");
			sql.add("   ON ehdr.KAI_CODE     = hdr.KAI_CODE ");
			sql.add("  AND ehdr.S_VOUCHER_NO = hdr.VOUCHER_NO ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			// 見積で割当済を除外する場合
			if (condition.isExcludeHaita() && TCSlipType.ESTIMATED == condition.getTcSlipType()) {
				sql.add(" AND hdr.S_KAI_CODE     IS NULL ");
				sql.add(" AND hdr.S_VOUCHER_DATE IS NULL ");
				sql.add(" AND hdr.S_VOUCHER_NO   IS NULL ");
			}

			// 伝票区分リスト
			if (TCSlipType.SETTLEMENT == condition.getTcSlipType() && !Util.isNullOrEmpty(condition.getUpdKbnList())) {
				// The alias den exists only when the settlement join above was added, so this
				// filter is allowed only for settlement slips.
				sql.add(" AND den.SWK_UPD_KBN IN ").addIntInStatement(condition.getUpdKbnList()).add("");
			}

			sql.add(" ORDER BY ");
			sql.add("    hdr.KAI_CODE ");
			sql.add("  , hdr.VOUCHER_DATE ");
			sql.add("  , hdr.VOUCHER_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				hdrList.add(mappingTC_HDR(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return hdrList;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 伝票マスタのヘッダ一覧抽出条件(WHERE句)を作成
	 * 
	 * @param condition 検索条件
	 * @return WHERE句
	 */
	protected SQLCreator getWhereSql(SettlementSlipCondition condition) {
		// Builds a fragment of AND conditions on alias hdr (and vsl for the vessel name). Each
		// optional filter is added only when its value is non-empty. The BR_KBN and SA_KBN
		// conditions at the end are always added, so getVesselFeeType() and getTcSlipType() must
		// not be null. Both header list queries use this fragment.
		SQLCreator sql = new SQLCreator();

		// 会社コード
		if (Util.isNullOrEmpty(condition.getCompanyCode()) == false) {
			sql.add(" AND hdr.KAI_CODE = ?", condition.getCompanyCode());
		}

		// 伝票日付
		if (Util.isNullOrEmpty(condition.getVoucherDate()) == false) {
			sql.add(" AND hdr.VOUCHER_DATE = ?", condition.getVoucherDate());
		}

		// 伝票日付(From)
		if (Util.isNullOrEmpty(condition.getVoucherDateFrom()) == false) {
			sql.add(" AND hdr.VOUCHER_DATE >= ?", condition.getVoucherDateFrom());
		}

		// 伝票日付(To)
		if (Util.isNullOrEmpty(condition.getVoucherDateTo()) == false) {
			sql.add(" AND hdr.VOUCHER_DATE <= ?", condition.getVoucherDateTo());
		}

		// 伝票番号
		if (Util.isNullOrEmpty(condition.getVoucherNo()) == false) {
			// The voucher number, charterer code and vessel code go through addLikeFront, unlike
			// the exact voucher match in getTC_HDR. The vessel name and remark go through
			// addNLikeAmbi.
			sql.addLikeFront(" AND hdr.VOUCHER_NO ?", condition.getVoucherNo());
		}

		// 傭船者
		if (Util.isNullOrEmpty(condition.getChartererCode()) == false) {
			sql.addLikeFront(" AND hdr.CHARTERER_CODE ?", condition.getChartererCode());
		}

		// 船コード
		if (Util.isNullOrEmpty(condition.getVesselCode()) == false) {
			sql.addLikeFront(" AND hdr.VESSEL_CODE ?", condition.getVesselCode());
		}

		// 船名
		if (Util.isNullOrEmpty(condition.getVesselName()) == false) {
			sql.addNLikeAmbi(" AND vsl.VESSEL_NAME ?", condition.getVesselName());
		}

		// 契約日付
		if (Util.isNullOrEmpty(condition.getContractDate()) == false) {
			sql.add(" AND hdr.CP_DATE = ?", condition.getContractDate());
		}

		// 契約日付(From)
		if (Util.isNullOrEmpty(condition.getContractDateFrom()) == false) {
			sql.add(" AND hdr.CP_DATE >= ?", condition.getContractDateFrom());
		}

		// 契約日付(To)
		if (Util.isNullOrEmpty(condition.getContractDateTo()) == false) {
			sql.add(" AND hdr.CP_DATE <= ?", condition.getContractDateTo());
		}

		// 引渡日付
		if (Util.isNullOrEmpty(condition.getDeliveryDate()) == false) {
			// The delivery date conditions are bound with adt, matching the binding that
			// insertTC_HDR uses for DEL_DATE. The contract and pay dates use add.
			sql.adt(" AND hdr.DEL_DATE = ?", condition.getDeliveryDate());
		}

		// 引渡日付(From)
		if (Util.isNullOrEmpty(condition.getDeliveryDateFrom()) == false) {
			sql.adt(" AND hdr.DEL_DATE >= ?", condition.getDeliveryDateFrom());
		}

		// 引渡日付(To)
		if (Util.isNullOrEmpty(condition.getDeliveryDateTo()) == false) {
			sql.adt(" AND hdr.DEL_DATE <= ?", condition.getDeliveryDateTo());
		}

		// 支払日付
		if (Util.isNullOrEmpty(condition.getPayDate()) == false) {
			sql.add(" AND hdr.PAY_DATE = ?", condition.getPayDate());
		}

		// 支払日付(From)
		if (Util.isNullOrEmpty(condition.getPayDateFrom()) == false) {
			sql.add(" AND hdr.PAY_DATE >= ?", condition.getPayDateFrom());
		}

		// 支払日付(To)
		if (Util.isNullOrEmpty(condition.getPayDateTo()) == false) {
			sql.add(" AND hdr.PAY_DATE <= ?", condition.getPayDateTo());
		}

		// 伝票摘要
		if (Util.isNullOrEmpty(condition.getRemark()) == false) {
			sql.addNLikeAmbi(" AND hdr.REMARK ?", condition.getRemark());
		}

		// 船費区分
		sql.add(" AND hdr.BR_KBN = ?", condition.getVesselFeeType().value);
		// 清算見積区分
		sql.add(" AND hdr.SA_KBN = ?", condition.getTcSlipType().value);

		return sql;
	}

	/**
	 * 指定の仕訳ヘッダテーブルから伝票ヘッダを取得するSQL文を作成する
	 * 
	 * @return 伝票ヘッダ取得SQL文
	 * @param condition
	 * @param hdrTbl
	 */
	protected String getSqlSlipHeader(SettlementSlipCondition condition, String hdrTbl) {
		// Returns SQL text for one journal header table, to be pasted into a UNION. The table name
		// is concatenated into FROM, so it must be a plain table name. In this class only
		// GL_SWK_HDR, AR_SWK_HDR and AP_SWK_HDR are passed.
		SQLCreator sql = new SQLCreator();

		sql.add("     SELECT ");
		sql.add("       KAI_CODE ");
		sql.add("     , SWK_DEN_DATE ");
		sql.add("     , SWK_DEN_NO ");
		sql.add("     , SWK_UPD_KBN ");
		sql.add("     , SWK_SYS_KBN ");
		sql.add("     , SWK_DEN_SYU ");
		sql.add("     FROM " + hdrTbl);
		sql.add("     WHERE 1 = 1 ");

		// 会社コード
		if (Util.isNullOrEmpty(condition.getCompanyCode()) == false) {
			sql.add("     AND KAI_CODE = ?", condition.getCompanyCode());
		}

		// 伝票の割当済は排除する
		if (condition.isExcludeHaita()) {
			// When assigned slips are excluded, only journal headers with SWK_SHR_KBN = 0 remain.
			sql.add("     AND SWK_SHR_KBN = ?", 0);
		}

		// 伝票種別がリストが存在する場合
		if (condition.getSlipTypeList() != null && condition.getSlipTypeList().size() > 0) {
			sql.add("     AND SWK_DEN_SYU IN ?", condition.getSlipTypeCodeList());
		}

		// 伝票区分リスト
		if (condition.getUpdKbnList() != null && condition.getUpdKbnList().size() > 0) {
			sql.add("     AND SWK_UPD_KBN IN ").addIntInStatement(condition.getUpdKbnList()).add("");
		}

		// This restriction is added unconditionally, so journal headers with any SWK_ADJ_KBN other
		// than 0 or 1 never match.
		sql.add("     AND SWK_ADJ_KBN IN (0, 1) ");
		return sql.toSQL();
	}

	/**
	 * 伝票マスタの指定伝票のロックを調べる
	 * 
	 * @param condition 検索条件
	 * @throws TException ロックされている時
	 */
	protected void isLock(SettlementSlipCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT SHR_KBN ");
			sql.add(" FROM TC_HDR ");
			sql.add(" WHERE 1 = 1 ");
			// 会社コード
			sql.add(" AND   KAI_CODE   = ? ", condition.getCompanyCode());
			// 伝票番号
			sql.add(" AND   VOUCHER_NO = ? ", condition.getVoucherNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Any matching header with SHR_KBN = 1 throws. No matching row, or only unlocked rows,
			// returns normally. The throw happens inside the try, so the catch below wraps it in
			// another TException, and the code W00123 reaches callers as the cause.
			while (rs.next()) {
				int hdrShrKbn = rs.getInt("SHR_KBN");

				if (hdrShrKbn == 1) {
					// ロック中
					throw new TException("W00123");
				}
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 債権残高マスタの取得
	 * 
	 * @param param
	 * @return 債権残高マスタ
	 */
	public AR_ZAN getArZan(BalanceCondition param) {

		Connection conn = null;
		AR_ZAN zan = null;

		try {

			conn = DBUtil.getConnection();

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT \t\t");
			sql.add(" \tzan.* \t\t");
			sql.add(" FROM VW_AR_ZAN zan ");
			// Matches the AR balance view on company, slip number and line number. The first row
			// is mapped, or null is returned when none matches. Failures surface as the unchecked
			// TRuntimeException, not TException.
			sql.add(" WHERE zan.ZAN_KAICODE = ? ", param.getCompanyCode());
			sql.add("   AND zan.ZAN_K_DENNO = ? ", param.getEraseSlipNo());
			sql.add("   AND zan.ZAN_K_GYONO = ? ", param.getEraseSlipLineNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			zan = mappingArZan(rs);

		} catch (Exception e) {
			throw new TRuntimeException(e);
		} finally {
			DBUtil.close(conn);
		}

		return zan;
	}

	/**
	 * 債務残高マスタの取得
	 * 
	 * @param param
	 * @return 債務残高マスタ
	 */
	public AP_ZAN getApZan(BalanceCondition param) {

		Connection conn = null;
		AP_ZAN zan = null;

		try {

			conn = DBUtil.getConnection();

			SQLCreator sql = new SQLCreator();
			sql.add("SELECT \t\t");
			sql.add(" \tzan.* \t\t");
			sql.add("FROM \t\t\t");
			sql.add(" VW_AP_ZAN zan ");
			// The AP view is matched on company and payment slip number only, without a line
			// number. Lines of the same slip therefore all receive the first row the view returns.
			// Failures are thrown as TRuntimeException.
			sql.add("WHERE zan.ZAN_KAICODE = ? ", param.getCompanyCode());
			sql.add("  AND ZAN_SIHA_DEN_NO = ? ", param.getEraseSlipNo());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			zan = mappingApZan(rs);

		} catch (Exception e) {
			throw new TRuntimeException(e);
		} finally {
			DBUtil.close(conn);
		}

		return zan;
	}

	/**
	 * 債権残高マスタへのマッピング
	 * 
	 * @param rs
	 * @return 債権残高マスタ
	 * @throws SQLException
	 */
	protected AR_ZAN mappingArZan(ResultSet rs) throws SQLException {
		// Reads at most one row. Extra rows are ignored, and an empty result gives null.
		AR_ZAN zanEntity = null;

		if (rs.next()) {
			zanEntity = new AR_ZAN();
			zanEntity.setKAI_CODE(rs.getString("ZAN_KAICODE"));
			zanEntity.setZAN_TRI_CODE(rs.getString("ZAN_TRI_CODE"));
			zanEntity.setZAN_SEI_DEN_DATE(rs.getDate("ZAN_S_DENDATE"));
			zanEntity.setZAN_SEI_DEN_NO(rs.getString("ZAN_S_DENNO"));
			zanEntity.setZAN_SEI_GYO_NO(rs.getInt("ZAN_S_GYONO"));
			zanEntity.setZAN_SEI_NO(rs.getString("ZAN_SEI_NO"));
			zanEntity.setZAN_KMK_CODE(rs.getString("ZAN_KMKCODE"));
			zanEntity.setZAN_HKM_CODE(rs.getString("ZAN_HKMCODE"));
			zanEntity.setZAN_UKM_CODE(rs.getString("ZAN_UKMCODE"));
			zanEntity.setZAN_AR_DATE(rs.getDate("ZAN_AR_DATE"));
			zanEntity.setZAN_CUR_CODE(rs.getString("ZAN_CUR_CODE"));
			zanEntity.setZAN_CUR_RATE(rs.getBigDecimal("ZAN_CUR_RATE"));
			zanEntity.setZAN_DEP_CODE(rs.getString("ZAN_DEPCODE"));
		}

		return zanEntity;
	}

	/**
	 * 債務残高マスタへのマッピング
	 * 
	 * @param rs
	 * @return 債務残高マスタ
	 * @throws SQLException
	 */
	protected AP_ZAN mappingApZan(ResultSet rs) throws SQLException {
		// Same single-row rule as mappingArZan, with the AP view's column names.
		AP_ZAN zanEntity = null;

		if (rs.next()) {
			zanEntity = new AP_ZAN();
			zanEntity.setKAI_CODE(rs.getString("ZAN_KAICODE"));
			zanEntity.setZAN_SIHA_CODE(rs.getString("ZAN_SIHA_CODE"));
			zanEntity.setZAN_DEN_DATE(rs.getDate("ZAN_DEN_DATE"));
			zanEntity.setZAN_DEN_NO(rs.getString("ZAN_DEN_NO"));
			zanEntity.setZAN_GYO_NO(rs.getInt("ZAN_GYO_NO"));
			zanEntity.setZAN_SEI_NO(rs.getString("ZAN_SEI_NO"));
			zanEntity.setZAN_KMK_CODE(rs.getString("ZAN_KMK_CODE"));
			zanEntity.setZAN_HKM_CODE(rs.getString("ZAN_HKM_CODE"));
			zanEntity.setZAN_UKM_CODE(rs.getString("ZAN_UKM_CODE"));
			zanEntity.setZAN_SIHA_DATE(rs.getDate("ZAN_SIHA_DATE"));
			zanEntity.setZAN_CUR_CODE(rs.getString("ZAN_CUR_CODE"));
			zanEntity.setZAN_CUR_RATE(rs.getBigDecimal("ZAN_CUR_RATE"));
			zanEntity.setZAN_DEP_CODE(rs.getString("ZAN_DEP_CODE"));
		}

		return zanEntity;
	}

	/**
	 * 伝票Noを取得
	 * 
	 * @param companyCode 会社コード
	 * @param systemDiv システム区分
	 * @param slipDate 伝票日付
	 * @param slipTypeCode 伝票種別
	 * @return 伝票No
	 */
	protected String getSlipNo(String companyCode, String systemDiv, Date slipDate, String slipTypeCode) {

		// Fills a new Slip's header only with what the number creator is given here: company,
		// date, system, slip type and the current user's department as the requesting department.
		// It then asks SlipNoCreator for a new number.
		SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);

		Slip slip = new Slip();
		SWK_HDR header = slip.getHeader();

		header.setKAI_CODE(companyCode);
		header.setSWK_DEN_DATE(slipDate);
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_SYS_KBN(systemDiv);
		header.setSWK_DEN_SYU(slipTypeCode);

		return creator.newSlipNo(slip);
	}

	/**
	 * 伝票情報を取得
	 * 
	 * @param companyCode 会社コード
	 * @param slipNo 伝票番号
	 * @return 伝票情報
	 */
	@Override
	public Slip getSlip(String companyCode, String slipNo) {

		// Looks the slip up through SlipManager by company and number. A null list gives null, and
		// otherwise the first slip in the list is returned.
		SlipCondition condition = new SlipCondition();
		condition.setCompanyCode(companyCode);
		condition.setSlipNo(slipNo);

		List<Slip> slipList = getSlipManager().getSlip(condition);

		if (slipList == null) {
			return null;
		}

		return slipList.get(0);
	}

	/**
	 * ロジック取得
	 * 
	 * @param slipType 伝票種別
	 * @return ロジック
	 */
	protected SlipLogic getSlipLogic(String slipType) {
		SlipLogic logic = getSlipManager().getSlipLogic(slipType);
		return logic;
	}

	/**
	 * @return slipManager
	 */
	protected SlipManager getSlipManager() {
		// The component is looked up on each call; nothing is cached in this DAO.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		return slipManager;
	}

	/**
	 * TC_HDRエンティティ生成
	 * 
	 * @return TC_HDR
	 */
	protected TC_HDR createTC_HDR() {
		return new TC_HDR();
	}

	/**
	 * TC_DTL_HIREエンティティ生成
	 * 
	 * @return TC_DTL_HIRE
	 */
	protected TC_DTL_HIRE createTC_DTL_HIRE() {
		return new TC_DTL_HIRE();
	}

	/**
	 * TC_DTL_OFF_HIREエンティティ生成
	 * 
	 * @return TC_DTL_OFF_HIRE
	 */
	protected TC_DTL_OFF_HIRE createTC_DTL_OFF_HIRE() {
		return new TC_DTL_OFF_HIRE();
	}

	/**
	 * TC_DTL_CMMNエンティティ生成
	 * 
	 * @return TC_DTL_CMMN
	 */
	protected TC_DTL_CMMN createTC_DTL_CMMN() {
		return new TC_DTL_CMMN();
	}

	/**
	 * TC_DTL_BROKERAGEエンティティ生成
	 * 
	 * @return TC_DTL_BROKERAGE
	 */
	protected TC_DTL_BROKERAGE createTC_DTL_BROKERAGE() {
		return new TC_DTL_BROKERAGE();
	}

	/**
	 * TC_DTL_OTHERSエンティティ生成
	 * 
	 * @return TC_DTL_OTHERS
	 */
	protected TC_DTL_OTHERS createTC_DTL_OTHERS() {
		return new TC_DTL_OTHERS();
	}

	/**
	 * TC_DTL_BUNKERエンティティ生成
	 * 
	 * @return TC_DTL_BUNKER
	 */
	protected TC_DTL_BUNKER createTC_DTL_BUNKER() {
		// mappingTC_DTL_BUNKER takes its beans from here, so an override changes the bunker bean
		// type that every bunker read returns.
		return new TC_DTL_BUNKER();
	}

	/**
	 * TC_OFF_HIREエンティティ生成
	 * 
	 * @return TC_OFF_HIRE
	 */
	protected TC_OFF_HIRE createTC_OFF_HIRE() {
		return new TC_OFF_HIRE();
	}

	/**
	 * TC_OFF_HIRE_LOSSエンティティ生成
	 * 
	 * @return TC_OFF_HIRE_LOSS
	 */
	protected TC_OFF_HIRE_LOSS createTC_OFF_HIRE_LOSS() {
		return new TC_OFF_HIRE_LOSS();
	}

	/**
	 * TC_OFF_HIRE_BUNKERエンティティ生成
	 * 
	 * @return TC_OFF_HIRE_BUNKER
	 */
	protected TC_OFF_HIRE_BUNKER createTC_OFF_HIRE_BUNKER() {
		// Used both by mappingTC_DTL_BUNKER and as the blank result of getOffHireBunker when no
		// off-hire bunker matches.
		return new TC_OFF_HIRE_BUNKER();
	}

	/**
	 * TC_OFF_HIRE_OTHERSエンティティ生成
	 * 
	 * @return TC_OFF_HIRE_OTHERS
	 */
	protected TC_OFF_HIRE_OTHERS createTC_OFF_HIRE_OTHERS() {
		return new TC_OFF_HIRE_OTHERS();
	}

	/**
	 * TC_CTRT_HDRエンティティ生成
	 * 
	 * @return TC_CTRT_HDR
	 */
	protected TC_CTRT_HDR createTC_CTRT_HDR() {
		return new TC_CTRT_HDR();
	}

	/**
	 * TC_CTRT_BUNKERエンティティ生成
	 * 
	 * @return TC_CTRT_BUNKER
	 */
	protected TC_CTRT_BUNKER createTC_CTRT_BUNKER() {
		// Used for the key-only reference in mappingTC_DTL_BUNKER and as the blank result of
		// getTcContractBunker when no contract bunker matches.
		return new TC_CTRT_BUNKER();
	}

	/**
	 * 定期傭船伝票ヘッダのマッピング (TC_HDR columns, plus the vessel name, the currency decimals,
	 * the assigned estimate number and the journal's payment condition of the header queries)
	 *
	 * @param rs 結果セット
	 * @return TC_HDR
	 * @throws SQLException
	 */
	protected TC_HDR mappingTC_HDR(ResultSet rs) throws SQLException {
		// getTC_HDR, getHdrDataList and getTcHdrList all map rows here, so each of their select
		// lists must supply the labels VESSEL_NAME, DEC_KETA, E_VOUCHER_NO and SWK_TJK_CODE in
		// addition to the TC_HDR columns.
		TC_HDR bean = new TC_HDR();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setVOUCHER_DATE(rs.getTimestamp("VOUCHER_DATE"));
		bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
		bean.setUPD_CNT(rs.getInt("UPD_CNT"));
		bean.setKSN_KBN(rs.getInt("KSN_KBN"));
		bean.setBR_KBN(rs.getInt("BR_KBN"));
		bean.setSA_KBN(rs.getInt("SA_KBN"));
		bean.setCOMPANY_CODE(rs.getString("COMPANY_CODE"));
		bean.setCHARTERER_CODE(rs.getString("CHARTERER_CODE"));
		bean.setTJK_CODE(rs.getString("TJK_CODE"));
		bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
		bean.setCP_DATE(rs.getTimestamp("CP_DATE"));
		bean.setDEL_DATE(rs.getTimestamp("DEL_DATE"));
		bean.setBASE_TIME_KBN(rs.getInt("BASE_TIME_KBN"));
		bean.setREMARK(rs.getString("REMARK"));
		bean.setCUR_CODE(rs.getString("CUR_CODE"));
		bean.setCUR_RATE(rs.getBigDecimal("CUR_RATE"));
		bean.setPAY_DATE(rs.getTimestamp("PAY_DATE"));
		bean.setPAY_KBN(rs.getString("PAY_KBN"));
		bean.setPAY_FORM(rs.getString("PAY_FORM"));
		bean.setHIRE_ADJ_REMARKS(rs.getString("HIRE_ADJ_REMARKS"));
		bean.setHIRE_ADJ_DR(rs.getBigDecimal("HIRE_ADJ_DR"));
		bean.setHIRE_ADJ_CR(rs.getBigDecimal("HIRE_ADJ_CR"));
		bean.setHIRE_ADJ_EX_RATE(rs.getBigDecimal("HIRE_ADJ_EX_RATE"));
		bean.setHIRE_ADJ_DR_J(rs.getBigDecimal("HIRE_ADJ_DR_J"));
		bean.setHIRE_ADJ_CR_J(rs.getBigDecimal("HIRE_ADJ_CR_J"));
		bean.setHIRE_TTL_DR(rs.getBigDecimal("HIRE_TTL_DR"));
		bean.setHIRE_TTL_CR(rs.getBigDecimal("HIRE_TTL_CR"));
		bean.setHIRE_TTL_DR_J(rs.getBigDecimal("HIRE_TTL_DR_J"));
		bean.setHIRE_TTL_CR_J(rs.getBigDecimal("HIRE_TTL_CR_J"));
		bean.setCMMN_TTL_DR(rs.getBigDecimal("CMMN_TTL_DR"));
		bean.setCMMN_TTL_CR(rs.getBigDecimal("CMMN_TTL_CR"));
		bean.setCMMN_TTL_DR_J(rs.getBigDecimal("CMMN_TTL_DR_J"));
		bean.setCMMN_TTL_CR_J(rs.getBigDecimal("CMMN_TTL_CR_J"));
		bean.setOTHERS_TTL_DR(rs.getBigDecimal("OTHERS_TTL_DR"));
		bean.setOTHERS_TTL_CR(rs.getBigDecimal("OTHERS_TTL_CR"));
		bean.setOTHERS_TTL_DR_J(rs.getBigDecimal("OTHERS_TTL_DR_J"));
		bean.setOTHERS_TTL_CR_J(rs.getBigDecimal("OTHERS_TTL_CR_J"));
		bean.setTTL_DR(rs.getBigDecimal("TTL_DR"));
		bean.setTTL_CR(rs.getBigDecimal("TTL_CR"));
		bean.setTTL_DR_J(rs.getBigDecimal("TTL_DR_J"));
		bean.setTTL_CR_J(rs.getBigDecimal("TTL_CR_J"));
		bean.setBALANCE_DR(rs.getBigDecimal("BALANCE_DR"));
		bean.setBALANCE_CR(rs.getBigDecimal("BALANCE_CR"));
		bean.setBALANCE_EX_RATE(rs.getBigDecimal("BALANCE_EX_RATE"));
		bean.setBALANCE_DR_J(rs.getBigDecimal("BALANCE_DR_J"));
		bean.setBALANCE_CR_J(rs.getBigDecimal("BALANCE_CR_J"));
		bean.setEX_GAIN_OR_LOSS_DR_J(rs.getBigDecimal("EX_GAIN_OR_LOSS_DR_J"));
		bean.setEX_GAIN_OR_LOSS_CR_J(rs.getBigDecimal("EX_GAIN_OR_LOSS_CR_J"));
		bean.setS_KAI_CODE(rs.getString("S_KAI_CODE"));
		bean.setS_VOUCHER_DATE(rs.getTimestamp("S_VOUCHER_DATE"));
		bean.setS_VOUCHER_NO(rs.getString("S_VOUCHER_NO"));
		bean.setHIRE_ADJ_KURI_NENDO(rs.getInt("HIRE_ADJ_KURI_NENDO"));
		bean.setHIRE_ADJ_KURI_TUKIDO(rs.getInt("HIRE_ADJ_KURI_TUKIDO"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		bean.setOW_VOUCHER_NO(rs.getString("OW_VOUCHER_NO"));
		bean.setDEP_CODE(rs.getString("DEP_CODE"));
		bean.setHIRE_ADJ_ITEM_CODE(rs.getString("HIRE_ADJ_ITEM_CODE"));
		bean.setHIRE_ADJ_TAX_CODE(rs.getString("HIRE_ADJ_TAX_CODE"));
		bean.setHIRE_ADJ_TAX_CALC(rs.getInt("HIRE_ADJ_TAX_CALC"));
		bean.setHIRE_ADJ_DR_TAX(rs.getBigDecimal("HIRE_ADJ_DR_TAX"));
		bean.setHIRE_ADJ_CR_TAX(rs.getBigDecimal("HIRE_ADJ_CR_TAX"));
		bean.setHIRE_ADJ_DR_TAX_J(rs.getBigDecimal("HIRE_ADJ_DR_TAX_J"));
		bean.setHIRE_ADJ_CR_TAX_J(rs.getBigDecimal("HIRE_ADJ_CR_TAX_J"));
		bean.setHIRE_TTL_DR_TAX(rs.getBigDecimal("HIRE_TTL_DR_TAX"));
		bean.setHIRE_TTL_CR_TAX(rs.getBigDecimal("HIRE_TTL_CR_TAX"));
		bean.setCMMN_TTL_DR_TAX(rs.getBigDecimal("CMMN_TTL_DR_TAX"));
		bean.setCMMN_TTL_CR_TAX(rs.getBigDecimal("CMMN_TTL_CR_TAX"));
		bean.setOTHERS_TTL_DR_TAX(rs.getBigDecimal("OTHERS_TTL_DR_TAX"));
		bean.setOTHERS_TTL_CR_TAX(rs.getBigDecimal("OTHERS_TTL_CR_TAX"));
		bean.setBODBOR_TTL_DR(rs.getBigDecimal("BODBOR_TTL_DR"));
		bean.setBODBOR_TTL_CR(rs.getBigDecimal("BODBOR_TTL_CR"));
		bean.setBODBOR_TTL_DR_J(rs.getBigDecimal("BODBOR_TTL_DR_J"));
		bean.setBODBOR_TTL_CR_J(rs.getBigDecimal("BODBOR_TTL_CR_J"));
		bean.setBODBOR_TTL_DR_TAX(rs.getBigDecimal("BODBOR_TTL_DR_TAX"));
		bean.setBODBOR_TTL_CR_TAX(rs.getBigDecimal("BODBOR_TTL_CR_TAX"));
		bean.setTTL_DR_TAX(rs.getBigDecimal("TTL_DR_TAX"));
		bean.setTTL_CR_TAX(rs.getBigDecimal("TTL_CR_TAX"));
		bean.setHIRE_TTL_DR_TAX_J(rs.getBigDecimal("HIRE_TTL_DR_TAX_J"));
		bean.setHIRE_TTL_CR_TAX_J(rs.getBigDecimal("HIRE_TTL_CR_TAX_J"));
		bean.setCMMN_TTL_DR_TAX_J(rs.getBigDecimal("CMMN_TTL_DR_TAX_J"));
		bean.setCMMN_TTL_CR_TAX_J(rs.getBigDecimal("CMMN_TTL_CR_TAX_J"));
		bean.setOTHERS_TTL_DR_TAX_J(rs.getBigDecimal("OTHERS_TTL_DR_TAX_J"));
		bean.setOTHERS_TTL_CR_TAX_J(rs.getBigDecimal("OTHERS_TTL_CR_TAX_J"));
		bean.setBODBOR_TTL_DR_TAX_J(rs.getBigDecimal("BODBOR_TTL_DR_TAX_J"));
		bean.setBODBOR_TTL_CR_TAX_J(rs.getBigDecimal("BODBOR_TTL_CR_TAX_J"));
		bean.setTTL_DR_TAX_J(rs.getBigDecimal("TTL_DR_TAX_J"));
		bean.setTTL_CR_TAX_J(rs.getBigDecimal("TTL_CR_TAX_J"));
		bean.setHIRE_ADJ_KNR_CODE_1(rs.getString("HIRE_ADJ_KNR_CODE_1"));
		bean.setHIRE_ADJ_KNR_CODE_2(rs.getString("HIRE_ADJ_KNR_CODE_2"));
		bean.setHIRE_ADJ_KNR_CODE_3(rs.getString("HIRE_ADJ_KNR_CODE_3"));
		bean.setHIRE_ADJ_KNR_CODE_4(rs.getString("HIRE_ADJ_KNR_CODE_4"));
		bean.setHIRE_ADJ_KNR_CODE_5(rs.getString("HIRE_ADJ_KNR_CODE_5"));
		bean.setHIRE_ADJ_KNR_CODE_6(rs.getString("HIRE_ADJ_KNR_CODE_6"));
		bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
		bean.setDecimalPoint(rs.getInt("DEC_KETA"));
		bean.setEstimateSlipNo(rs.getString("E_VOUCHER_NO"));
		// 仕訳の決済条件があればそれを使用する
		if (!Util.isNullOrEmpty(rs.getString("SWK_TJK_CODE"))) {
			// Only getTC_HDR supplies a real SWK_TJK_CODE, from the AP journal header. The list
			// queries select NULL, so their headers keep the TJK_CODE stored on TC_HDR.
			bean.setTJK_CODE(rs.getString("SWK_TJK_CODE"));
		}
		return bean;
	}

	/**
	 * 精算伝票に割り当てた見積伝票の割当を解除する
	 *
	 * @param dto 精算伝票
	 * @throws TException
	 */
	@Override
	public void removeAdjustment(SettlementSlip dto) throws TException {
		TC_HDR hdr = dto.getHeader();
		// With no voucher number this does nothing and opens no connection.
		if (Util.isNullOrEmpty(hdr.getVOUCHER_NO())) {
			return;
		}
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_HDR ");
			sql.add(" SET S_KAI_CODE = NULL, S_VOUCHER_DATE = NULL, S_VOUCHER_NO = NULL ");
			sql.add("  ,PRG_ID = ?", getProgramCode());
			sql.add("  ,USR_ID = ?", getUserCode());
			sql.adt("  ,UPD_DATE = ?", getNow());
			sql.add(" WHERE KAI_CODE = ?", hdr.getKAI_CODE());
			// This reverses the link set by insertTC_HDR. Every header of the company whose
			// S_VOUCHER_NO equals this slip's number has all three S_* columns cleared, whatever
			// its date. UPD_DATE takes the current time from getNow.
			sql.add(" AND S_VOUCHER_NO = ?", hdr.getVOUCHER_NO());
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 定期傭船伝票(ヘッダと全明細)を削除する
	 *
	 * @param dto 定期傭船伝票
	 * @throws TException
	 */
	@Override
	public void delete(SettlementSlip dto) throws TException {
		TC_HDR hdr = dto.getHeader();
		Connection conn = DBUtil.getConnection();
		try {
			// The six detail tables are deleted first and TC_HDR last, all on one connection and
			// matching only company and voucher number, so rows with that number under any date
			// are removed. A failure stops the loop, so the header is not deleted after a failed
			// detail delete. Estimates linked to this slip keep their S_* columns unless
			// removeAdjustment is called.
			String[] tables = { "TC_DTL_HIRE", "TC_DTL_OFF_HIRE", "TC_DTL_CMMN", "TC_DTL_BROKERAGE", "TC_DTL_OTHERS",
					"TC_DTL_BUNKER", "TC_HDR" };
			for (String table : tables) {
				SQLCreator sql = new SQLCreator();
				sql.add(" DELETE FROM " + table);
				sql.add(" WHERE KAI_CODE = ?", hdr.getKAI_CODE());
				sql.add(" AND VOUCHER_NO = ?", hdr.getVOUCHER_NO());
				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}

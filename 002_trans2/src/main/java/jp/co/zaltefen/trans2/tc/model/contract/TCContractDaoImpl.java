/*
 * Reads and writes charter contract data kept in six tables: a header, bunker rows, hire rows and
 * brokerage rows, plus schedule detail and brokerage detail rows that also carry HIRE_SEQ and
 * SCHEDULE_NO. All six tables are tied to the header by the same six key columns. Most methods
 * open a connection from DBUtil, build SQL with SQLCreator, run it, wrap failures in TException
 * and close the connection in finally; the lock, unlock and link methods call DBUtil.execute
 * without a connection of their own. Queries share getWhereSql, which filters on the alias hdr,
 * and pass each row to a mappingXxx method that fills a bean from an overridable createXxx
 * factory. Claims on SHR_KBN, SHR_PRG_ID and SHR_USR_ID are set by lockHeader and lockSchedule
 * once checkLocked finds no conflict, and are reset by saves and the unlock methods.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;

/**
 * 用船契約のSQLを格納するクラス
 */
public class TCContractDaoImpl extends TModel implements TCContractDao {

	/**
	 * @param rs
	 * @return TC_CTRT_HDR
	 * @throws Exception
	 */
	protected TC_CTRT_HDR mappingTC_CTRT_HDR(ResultSet rs) throws Exception {
		// Fills every column of the header row plus the four display names that getTC_CTRT_HDR
		// joins from master tables. Any query fed to this mapper must return every label read
		// here, including the aliased COMM_ITEM_CODE, COMM_ITEM_NAME, CVE_ITEM_CODE and
		// CVE_ITEM_NAME, because asking a ResultSet for a label it lacks throws.
		TC_CTRT_HDR bean = createTC_CTRT_HDR();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		// JDBC getInt returns 0 for a NULL column while getBigDecimal returns null, so the integer
		// fields of this bean cannot tell an empty column from a stored zero.
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));
		bean.setTRI_CODE(rs.getString("TRI_CODE"));
		bean.setTJK_CODE(rs.getString("TJK_CODE"));
		bean.setDEP_CODE(rs.getString("DEP_CODE"));
		// CP_DATE and the two slip dates are read with getDate and carry no time of day, while
		// LC_FROM, LC_TO, DEL_DATE and REDEL_DATE use getTimestamp; the writers mirror this by
		// binding the timestamp columns with adt.
		bean.setCP_DATE(rs.getDate("CP_DATE"));
		bean.setLC_FROM(rs.getTimestamp("LC_FROM"));
		bean.setLC_TO(rs.getTimestamp("LC_TO"));
		bean.setCP_FORM(rs.getString("CP_FORM"));
		bean.setDE_PS(rs.getString("DE_PS"));
		bean.setRE_PS(rs.getString("RE_PS"));
		bean.setTM_CNT(rs.getInt("TM_CNT"));
		bean.setFIX_DUR(rs.getBigDecimal("FIX_DUR"));
		bean.setFIX_UNIT(rs.getInt("FIX_UNIT"));
		bean.setDUR_RMK(rs.getString("DUR_RMK"));
		bean.setDEL_DATE(rs.getTimestamp("DEL_DATE"));
		bean.setDEL_PORT(rs.getString("DEL_PORT"));
		bean.setDEL_RMK(rs.getString("DEL_RMK"));
		bean.setDEL_DEN_NO(rs.getString("DEL_DEN_NO"));
		bean.setDEL_DEN_DATE(rs.getDate("DEL_DEN_DATE"));
		bean.setREDEL_DATE(rs.getTimestamp("REDEL_DATE"));
		bean.setREDEL_PORT(rs.getString("REDEL_PORT"));
		bean.setREDEL_RMK(rs.getString("REDEL_RMK"));
		bean.setREDEL_DEN_NO(rs.getString("REDEL_DEN_NO"));
		bean.setREDEL_DEN_DATE(rs.getDate("REDEL_DEN_DATE"));
		bean.setCYCLE(rs.getInt("CYCLE"));
		bean.setDUE_DATE(rs.getInt("DUE_DATE"));
		bean.setCUR_CODE(rs.getString("CUR_CODE"));
		bean.setPAY_RMK(rs.getString("PAY_RMK"));
		bean.setHIRE_TYPE(rs.getInt("HIRE_TYPE"));
		bean.setTTL_HIRE(rs.getBigDecimal("TTL_HIRE"));
		bean.setTTL_BBC_HIRE(rs.getBigDecimal("TTL_BBC_HIRE"));
		bean.setTTL_SM_FEE(rs.getBigDecimal("TTL_SM_FEE"));
		bean.setCOMM(rs.getBigDecimal("COMM"));
		bean.setCOMM_UNIT(rs.getInt("COMM_UNIT"));
		// The bean's COMM_ITEM field is filled from the label COMM_ITEM_CODE, which getTC_CTRT_HDR
		// renames from hdr.COMM_ITEM; CVE_ITEM is handled the same way a few lines below.
		bean.setCOMM_ITEM(rs.getString("COMM_ITEM_CODE"));
		bean.setCOMM_ITEM_NAME(rs.getString("COMM_ITEM_NAME"));
		bean.setCVE(rs.getBigDecimal("CVE"));
		bean.setCVE_UNIT(rs.getInt("CVE_UNIT"));
		bean.setCVE_ITEM(rs.getString("CVE_ITEM_CODE"));
		bean.setCVE_ITEM_NAME(rs.getString("CVE_ITEM_NAME"));
		bean.setBB(rs.getBigDecimal("BB"));
		bean.setRB(rs.getBigDecimal("RB"));
		bean.setILOHC(rs.getBigDecimal("ILOHC"));
		bean.setOTH_RMK(rs.getString("OTH_RMK"));
		bean.setOTH_AMT(rs.getBigDecimal("OTH_AMT"));
		bean.setDIS_COMM(rs.getBigDecimal("DIS_COMM"));
		bean.setDIS_COMM_UNIT(rs.getInt("DIS_COMM_UNIT"));
		bean.setDIS_COMM_TAX(rs.getInt("DIS_COMM_TAX"));
		bean.setRMK(rs.getString("RMK"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setSHR_PRG_ID(rs.getString("SHR_PRG_ID"));
		bean.setSHR_USR_ID(rs.getString("SHR_USR_ID"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		// These four names are not columns of TC_CTRT_HDR; they come from LEFT JOINs on ENV_MST,
		// CM_VESSEL_MST, TRI_MST and BMN_MST, so each is null when its master row is absent.
		bean.setCMP_NAME(rs.getString("CMP_NAME"));
		bean.setVSL_NAME(rs.getString("VSL_NAME"));
		bean.setTRI_NAME(rs.getString("TRI_NAME"));
		bean.setDEP_NAME(rs.getString("DEP_NAME"));
		return bean;
	}

	/**
	 * @param rs
	 * @return TC_CTRT_BUNKER
	 * @throws Exception
	 */
	protected TC_CTRT_BUNKER mappingTC_CTRT_BUNKER(ResultSet rs) throws Exception {
		// Maps one bunker row for both getTC_CTRT_BUNKER and getInvoiceBunkerList; DEL_DATE and
		// REDEL_DATE are not bunker columns, so both queries must select hdr.DEL_DATE and
		// hdr.REDEL_DATE from the joined header.
		TC_CTRT_BUNKER bean = createTC_CTRT_BUNKER();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));
		bean.setTRI_CODE(rs.getString("TRI_CODE"));
		bean.setDELIVERY_DATE(rs.getTimestamp("DEL_DATE"));
		bean.setREDELIVERY_DATE(rs.getTimestamp("REDEL_DATE"));
		bean.setDIVISION(rs.getInt("DIVISION"));
		bean.setBUNKER_TYPE(rs.getString("BUNKER_TYPE"));
		bean.setBUNKER_SEQ(rs.getInt("BUNKER_SEQ"));
		bean.setPRICE(rs.getBigDecimal("PRICE"));
		bean.setQUANTITY(rs.getBigDecimal("QUANTITY"));
		bean.setUNIT(rs.getInt("UNIT"));
		bean.setAMOUNT(rs.getBigDecimal("AMOUNT"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setSHR_PRG_ID(rs.getString("SHR_PRG_ID"));
		bean.setSHR_USR_ID(rs.getString("SHR_USR_ID"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		return bean;
	}

	/**
	 * @param rs
	 * @return TC_CTRT_HIRE
	 * @throws Exception
	 */
	protected TC_CTRT_HIRE mappingTC_CTRT_HIRE(ResultSet rs) throws Exception {
		// Maps one hire row as selected by getTC_CTRT_HIRE: the three item names come from
		// TC_ITEM_MST joins, and ROW_TYPE is the revision marker computed in that query.
		TC_CTRT_HIRE bean = createTC_CTRT_HIRE();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));
		bean.setTRI_CODE(rs.getString("TRI_CODE"));
		bean.setHIRE_SEQ(rs.getInt("HIRE_SEQ"));
		// The bean's FROM_DATE and TO_DATE correspond to the columns HIRE_FROM and HIRE_TO;
		// insertTC_CTRT_HIRE writes them back under those column names.
		bean.setFROM_DATE(rs.getTimestamp("HIRE_FROM"));
		bean.setTO_DATE(rs.getTimestamp("HIRE_TO"));
		bean.setDAYS(rs.getBigDecimal("DAYS"));
		bean.setHIRE_RATE(rs.getBigDecimal("HIRE_RATE"));
		bean.setBBC_HIRE(rs.getBigDecimal("BBC_HIRE"));
		bean.setSM_FEE(rs.getBigDecimal("SM_FEE"));
		bean.setSTS(rs.getInt("STS"));
		bean.setHIRE_ITEM_CODE(rs.getString("HIRE_ITEM_CODE"));
		bean.setHIRE_ITEM_NAME(rs.getString("HIRE_ITEM_NAME"));
		bean.setBBC_HIRE_ITEM_CODE(rs.getString("BBC_HIRE_ITEM_CODE"));
		bean.setBBC_HIRE_ITEM_NAME(rs.getString("BBC_HIRE_ITEM_NAME"));
		bean.setSM_FEE_ITEM_CODE(rs.getString("SM_FEE_ITEM_CODE"));
		bean.setSM_FEE_ITEM_NAME(rs.getString("SM_FEE_ITEM_NAME"));
		bean.setRMK(rs.getString("RMK"));
		// REVISE_SEQ is first read as a string so that a NULL column leaves the bean's value
		// untouched; getInt alone would turn NULL into 0. insertTC_CTRT_HIRE treats -1 as no
		// revision and writes NULL.
		if (!Util.isNullOrEmpty(rs.getString("REVISE_SEQ"))) {
			bean.setREVISE_SEQ(rs.getInt("REVISE_SEQ"));
		}
		bean.setODR(rs.getInt("ODR"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setSHR_PRG_ID(rs.getString("SHR_PRG_ID"));
		bean.setSHR_USR_ID(rs.getString("SHR_USR_ID"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		// ROW_TYPE is 1 when this row's REVISE_SEQ is positive, 2 when another hire row's
		// REVISE_SEQ equals this row's HIRE_SEQ, and 0 otherwise, as computed by the CASE in
		// getTC_CTRT_HIRE.
		bean.setRowType(rs.getInt("ROW_TYPE"));
		return bean;
	}

	/**
	 * @param rs
	 * @return TC_CTRT_BROKERAGE
	 * @throws Exception
	 */
	protected TC_CTRT_BROKERAGE mappingTC_CTRT_BROKERAGE(ResultSet rs) throws Exception {
		// Maps a brokerage row. BR_NAME is the TRI_MST short name that getTC_CTRT_BROKERAGE looks
		// up by BR_CODE, not a stored column, which is why insertTC_CTRT_BROKERAGE writes only
		// BR_CODE.
		TC_CTRT_BROKERAGE bean = createTC_CTRT_BROKERAGE();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));
		bean.setTRI_CODE(rs.getString("TRI_CODE"));
		bean.setBROKERAGE_SEQ(rs.getInt("BROKERAGE_SEQ"));
		bean.setBR_CODE(rs.getString("BR_CODE"));
		bean.setBR_NAME(rs.getString("BR_NAME"));
		bean.setBR(rs.getBigDecimal("BR"));
		bean.setBR_UNIT(rs.getInt("BR_UNIT"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setSHR_PRG_ID(rs.getString("SHR_PRG_ID"));
		bean.setSHR_USR_ID(rs.getString("SHR_USR_ID"));
		bean.setINP_DATE(rs.getDate("INP_DATE"));
		bean.setUPD_DATE(rs.getDate("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		return bean;
	}

	/**
	 * @param rs
	 * @return TC_CTRT_SCHEDULE_DTL
	 * @throws Exception
	 */
	protected TC_CTRT_SCHEDULE_DTL mappingTC_CTRT_SCHEDULE_DTL(ResultSet rs) throws Exception {
		// Shared by getTC_CTRT_SCHEDULE_DTL, getInvoiceScheduleList and getMinDuedateDtl, so each
		// of those queries must return the same label set. Where a query has no source for a
		// label, it selects NULL or a constant under that name, as it does for VSL_NAME, the item
		// names, HIRE_TYPE, CUR_CODE, ROW_TYPE and HIRE_ODR.
		TC_CTRT_SCHEDULE_DTL bean = createTC_CTRT_SCHEDULE_DTL();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));
		bean.setVSL_NAME(rs.getString("VSL_NAME"));
		bean.setTRI_CODE(rs.getString("TRI_CODE"));
		bean.setTRI_NAME(rs.getString("TRI_NAME"));
		bean.setHIRE_SEQ(rs.getInt("HIRE_SEQ"));
		bean.setSCHEDULE_NO(rs.getInt("SCHEDULE_NO"));
		bean.setCOUNT_NO(rs.getInt("COUNT_NO"));
		// The schedule's DUE_DATE is a date read with getDate, whereas the header's DUE_DATE is
		// read as an int.
		bean.setDUE_DATE(rs.getDate("DUE_DATE"));
		bean.setSTR_DATE(rs.getTimestamp("STR_DATE"));
		bean.setEND_DATE(rs.getTimestamp("END_DATE"));
		bean.setDAYS(rs.getBigDecimal("DAYS"));
		bean.setHIRE(rs.getBigDecimal("HIRE"));
		bean.setADD_COMM(rs.getBigDecimal("ADD_COMM"));
		bean.setBROKERAGE(rs.getBigDecimal("BROKERAGE"));
		bean.setCVE(rs.getBigDecimal("CVE"));
		bean.setBBC_HIRE(rs.getBigDecimal("BBC_HIRE"));
		bean.setSM_FEE(rs.getBigDecimal("SM_FEE"));
		// The table columns HIRE_ITEM, BBC_HIRE_ITEM, SM_FEE_ITEM, ADD_COMM_ITEM and CVE_ITEM
		// arrive under *_CODE aliases because every schedule query renames them, while
		// insertTC_CTRT_SCHEDULE_DTL writes the unaliased names.
		bean.setHIRE_ITEM(rs.getString("HIRE_ITEM_CODE"));
		bean.setBBC_HIRE_ITEM(rs.getString("BBC_HIRE_ITEM_CODE"));
		bean.setSM_FEE_ITEM(rs.getString("SM_FEE_ITEM_CODE"));
		bean.setHIRE_ITEM_NAME(rs.getString("HIRE_ITEM_NAME"));
		bean.setADD_COMM_ITEM(rs.getString("ADD_COMM_ITEM_CODE"));
		bean.setADD_COMM_ITEM_NAME(rs.getString("ADD_COMM_ITEM_NAME"));
		bean.setCVE_ITEM(rs.getString("CVE_ITEM_CODE"));
		bean.setCVE_ITEM_NAME(rs.getString("CVE_ITEM_NAME"));
		bean.setDEN_DATE(rs.getDate("DEN_DATE"));
		bean.setDEN_NO(rs.getString("DEN_NO"));
		bean.setRMK(rs.getString("RMK"));
		bean.setODR(rs.getInt("ODR"));
		bean.setHIRE_RATE(rs.getBigDecimal("HIRE_RATE"));
		bean.setBBC_RATE(rs.getBigDecimal("BBC_RATE"));
		bean.setSM_RATE(rs.getBigDecimal("SM_RATE"));
		bean.setAUTO_FLG(rs.getInt("AUTO_FLG"));
		bean.setDEL_FLG(rs.getInt("DEL_FLG"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setSHR_PRG_ID(rs.getString("SHR_PRG_ID"));
		bean.setSHR_USR_ID(rs.getString("SHR_USR_ID"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		// HIRE_TYPE is guarded like REVISE_SEQ because getMinDuedateDtl selects NULL AS HIRE_TYPE;
		// without the check, getInt would store 0 in the bean.
		if (!Util.isNullOrEmpty(rs.getString("HIRE_TYPE"))) {
			bean.setHIRE_TYPE(rs.getInt("HIRE_TYPE"));
		}

		// CUR_CODE, ROW_TYPE and HIRE_ODR come from the joined header and hire rows, or from
		// constants in getInvoiceScheduleList, which returns 0 for both ROW_TYPE and HIRE_ODR.
		bean.setCurrencyCode(rs.getString("CUR_CODE"));
		bean.setRowType(rs.getInt("ROW_TYPE"));
		bean.setHireDispOdr(rs.getInt("HIRE_ODR"));

		return bean;
	}

	/**
	 * @param rs
	 * @return TC_CTRT_BROKERAGE_DTL
	 * @throws Exception
	 */
	protected TC_CTRT_BROKERAGE_DTL mappingTC_CTRT_BROKERAGE_DTL(ResultSet rs) throws Exception {
		// Maps a brokerage detail row; BR_NAME again comes from the TRI_MST join in
		// getTC_CTRT_BROKERAGE_DTL, keyed by BR_CODE under the row's CMP_CODE.
		TC_CTRT_BROKERAGE_DTL bean = createTC_CTRT_BROKERAGE_DTL();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setCNT_TYPE(rs.getInt("CNT_TYPE"));
		bean.setCNT_NO(rs.getString("CNT_NO"));
		bean.setCMP_CODE(rs.getString("CMP_CODE"));
		bean.setVSL_CODE(rs.getString("VSL_CODE"));
		bean.setTRI_CODE(rs.getString("TRI_CODE"));
		bean.setHIRE_SEQ(rs.getInt("HIRE_SEQ"));
		bean.setSCHEDULE_NO(rs.getInt("SCHEDULE_NO"));
		bean.setBROKERAGE_SEQ(rs.getInt("BROKERAGE_SEQ"));
		bean.setBR_CODE(rs.getString("BR_CODE"));
		bean.setBR_NAME(rs.getString("BR_NAME"));
		bean.setBR(rs.getBigDecimal("BR"));
		bean.setBR_UNIT(rs.getInt("BR_UNIT"));
		bean.setBR_AMOUNT(rs.getBigDecimal("BR_AMOUNT"));
		bean.setDEN_DATE(rs.getDate("DEN_DATE"));
		bean.setDEN_NO(rs.getString("DEN_NO"));
		bean.setRMK(rs.getString("RMK"));
		bean.setODR(rs.getInt("ODR"));
		bean.setSHR_KBN(rs.getInt("SHR_KBN"));
		bean.setSHR_PRG_ID(rs.getString("SHR_PRG_ID"));
		bean.setSHR_USR_ID(rs.getString("SHR_USR_ID"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));
		return bean;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#modifyTC_CTRT_HDR(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR)
	 */
	@Override
	public void modifyTC_CTRT_HDR(TC_CTRT_HDR hdr) throws TException {
		// Overwrites every editable header column from the bean for the contract whose six key
		// columns match; the key columns appear only in the WHERE clause and are never part of the
		// SET list.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_HDR ");
			sql.add(" SET ");
			sql.add("    TJK_CODE = ? ", hdr.getTJK_CODE());
			sql.add("  , DEP_CODE = ? ", hdr.getDEP_CODE());
			sql.add("  , CP_DATE = ? ", hdr.getCP_DATE());
			// adt is used for the columns the mapper reads as timestamps (LC_FROM, LC_TO,
			// DEL_DATE, REDEL_DATE and UPD_DATE); date-only columns such as CP_DATE go through
			// add.
			sql.adt("  , LC_FROM = ? ", hdr.getLC_FROM());
			sql.adt("  , LC_TO = ? ", hdr.getLC_TO());
			sql.add("  , CP_FORM = ? ", hdr.getCP_FORM());
			sql.add("  , DE_PS = ? ", hdr.getDE_PS());
			sql.add("  , RE_PS = ? ", hdr.getRE_PS());
			sql.add("  , TM_CNT = ? ", hdr.getTM_CNT());
			sql.add("  , FIX_DUR = ? ", hdr.getFIX_DUR());
			sql.add("  , FIX_UNIT = ? ", hdr.getFIX_UNIT());
			sql.add("  , DUR_RMK = ? ", hdr.getDUR_RMK());
			sql.adt("  , DEL_DATE = ? ", hdr.getDEL_DATE());
			sql.add("  , DEL_PORT = ? ", hdr.getDEL_PORT());
			sql.add("  , DEL_RMK = ? ", hdr.getDEL_RMK());
			sql.add("  , DEL_DEN_NO = ? ", hdr.getDEL_DEN_NO());
			sql.add("  , DEL_DEN_DATE = ? ", hdr.getDEL_DEN_DATE());
			sql.adt("  , REDEL_DATE = ? ", hdr.getREDEL_DATE());
			sql.add("  , REDEL_PORT = ? ", hdr.getREDEL_PORT());
			sql.add("  , REDEL_RMK = ? ", hdr.getREDEL_RMK());
			sql.add("  , REDEL_DEN_NO = ? ", hdr.getREDEL_DEN_NO());
			sql.add("  , REDEL_DEN_DATE = ? ", hdr.getREDEL_DEN_DATE());
			sql.add("  , CYCLE = ? ", hdr.getCYCLE());
			sql.add("  , DUE_DATE = ? ", hdr.getDUE_DATE());
			sql.add("  , CUR_CODE = ? ", hdr.getCUR_CODE());
			sql.add("  , PAY_RMK = ? ", hdr.getPAY_RMK());
			sql.add("  , HIRE_TYPE = ? ", hdr.getHIRE_TYPE());
			sql.add("  , TTL_HIRE = ? ", hdr.getTTL_HIRE());
			sql.add("  , TTL_BBC_HIRE = ? ", hdr.getTTL_BBC_HIRE());
			sql.add("  , TTL_SM_FEE = ? ", hdr.getTTL_SM_FEE());
			sql.add("  , COMM = ? ", hdr.getCOMM());
			sql.add("  , COMM_UNIT = ? ", hdr.getCOMM_UNIT());
			sql.add("  , COMM_ITEM = ? ", hdr.getCOMM_ITEM());
			sql.add("  , CVE = ? ", hdr.getCVE());
			sql.add("  , CVE_UNIT = ? ", hdr.getCVE_UNIT());
			sql.add("  , CVE_ITEM = ? ", hdr.getCVE_ITEM());
			sql.add("  , BB = ? ", hdr.getBB());
			sql.add("  , RB = ? ", hdr.getRB());
			sql.add("  , ILOHC = ? ", hdr.getILOHC());
			sql.add("  , OTH_RMK = ? ", hdr.getOTH_RMK());
			sql.add("  , OTH_AMT = ? ", hdr.getOTH_AMT());
			sql.add("  , DIS_COMM = ? ", hdr.getDIS_COMM());
			sql.add("  , DIS_COMM_UNIT = ? ", hdr.getDIS_COMM_UNIT());
			sql.add("  , DIS_COMM_TAX = ? ", hdr.getDIS_COMM_TAX());
			sql.add("  , RMK = ? ", hdr.getRMK());

			// Saving resets the claim: SHR_KBN becomes 0 and the program and user IDs become NULL,
			// so a header marked by lockHeader is released by a successful update. checkLocked
			// treats only SHR_KBN = 1 as claimed, so this 0 and the NULL written by unlockHeader
			// both count as free.
			sql.add("  , SHR_KBN = ? ", 0);
			sql.add("  , SHR_PRG_ID = NULL ");
			sql.add("  , SHR_USR_ID = NULL ");

			// UPD_DATE is stamped with getNow() instead of being taken from the bean, and PRG_ID
			// and USR_ID come from the current program and user, so the bean's values for these
			// fields are ignored.
			sql.adt("  , UPD_DATE = ? ", getNow());
			sql.add("  , PRG_ID = ? ", getProgramCode());
			sql.add("  , USR_ID = ? ", getUserCode());
			// WHERE 1 = 1 lets every following condition start with AND. The pattern runs through
			// this class, and getWhereSql depends on it because all of its fragments begin with
			// AND.
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE = ?", hdr.getKAI_CODE());
			sql.add(" AND   CMP_CODE = ?", hdr.getCMP_CODE());
			sql.add(" AND   VSL_CODE = ?", hdr.getVSL_CODE());
			sql.add(" AND   TRI_CODE = ?", hdr.getTRI_CODE());
			sql.add(" AND   CNT_NO   = ?", hdr.getCNT_NO());
			sql.add(" AND   CNT_TYPE = ?", hdr.getCNT_TYPE());

			// If no row has the bean's key, the UPDATE changes nothing and no error is raised
			// here.
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			// Closing in finally returns the connection even when execution throws; getConnection
			// runs before the try block, so a failure there never reaches this finally.
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#modifyTC_CTRT_SCHEDULE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL)
	 */
	@Override
	public void modifyTC_CTRT_SCHEDULE_DTL(TC_CTRT_SCHEDULE_DTL dtl) throws TException {
		// Only the display order ODR and the audit columns change; the schedule row is chosen by
		// the contract key plus HIRE_SEQ and SCHEDULE_NO.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add(" UPDATE TC_CTRT_SCHEDULE_DTL ");
			sql.add(" SET    ODR      = ? ", dtl.getODR());
			sql.adt("      , UPD_DATE = ? ", getNow());
			sql.add("      , PRG_ID   = ? ", getProgramCode());
			sql.add("      , USR_ID   = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE    = ? ", dtl.getKAI_CODE());
			sql.add(" AND   CMP_CODE    = ? ", dtl.getCMP_CODE());
			sql.add(" AND   VSL_CODE    = ? ", dtl.getVSL_CODE());
			sql.add(" AND   TRI_CODE    = ? ", dtl.getTRI_CODE());
			sql.add(" AND   CNT_NO      = ? ", dtl.getCNT_NO());
			sql.add(" AND   CNT_TYPE    = ? ", dtl.getCNT_TYPE());
			sql.add(" AND   HIRE_SEQ    = ? ", dtl.getHIRE_SEQ());
			sql.add(" AND   SCHEDULE_NO = ? ", dtl.getSCHEDULE_NO());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteTC_CTRT_HDR(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteTC_CTRT_HDR(TcContractSearchCondition condition) throws TException {

		// Deletes the header by its full six-column key. Every key column is always bound, unlike
		// getWhereSql, which leaves out empty fields. Rows in the child tables are not touched
		// here; each child table has its own delete method.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM TC_CTRT_HDR ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE = ?", condition.getKaiCode());
			sql.add(" AND   CMP_CODE = ?", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND   TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND   CNT_NO   = ?", condition.getContractNo());
			sql.add(" AND   CNT_TYPE = ?", condition.getContractType());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteTC_CTRT_BUNKER(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteTC_CTRT_BUNKER(TcContractSearchCondition condition) throws TException {

		// Removes all bunker rows of the contract in one statement, whatever their DIVISION,
		// BUNKER_TYPE or BUNKER_SEQ.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM TC_CTRT_BUNKER ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE = ?", condition.getKaiCode());
			sql.add(" AND   CMP_CODE = ?", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND   TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND   CNT_NO   = ?", condition.getContractNo());
			sql.add(" AND   CNT_TYPE = ?", condition.getContractType());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteTC_CTRT_HIRE(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteTC_CTRT_HIRE(TcContractSearchCondition condition) throws TException {

		// Removes all hire rows of the contract regardless of HIRE_SEQ, including rows that other
		// hire rows point at through REVISE_SEQ.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM TC_CTRT_HIRE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE = ?", condition.getKaiCode());
			sql.add(" AND   CMP_CODE = ?", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND   TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND   CNT_NO   = ?", condition.getContractNo());
			sql.add(" AND   CNT_TYPE = ?", condition.getContractType());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteTC_CTRT_BROKERAGE(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteTC_CTRT_BROKERAGE(TcContractSearchCondition condition) throws TException {

		// Removes all brokerage rows of the contract; the per-schedule rows in
		// TC_CTRT_BROKERAGE_DTL stay in place and have their own delete methods.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM TC_CTRT_BROKERAGE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE = ?", condition.getKaiCode());
			sql.add(" AND   CMP_CODE = ?", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND   TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND   CNT_NO   = ?", condition.getContractNo());
			sql.add(" AND   CNT_TYPE = ?", condition.getContractType());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteSchedule(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteSchedule(TcContractSearchCondition condition) throws TException {

		// Builds only the WHERE part so the same text can follow two different DELETE prefixes.
		// The column names are unqualified because TC_CTRT_SCHEDULE_DTL and TC_CTRT_BROKERAGE_DTL
		// both carry all of them, DEN_NO included.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" WHERE  1 = 1 ");
			sql.add(" AND    KAI_CODE = ? ", condition.getKaiCode());
			sql.add(" AND    CMP_CODE = ? ", condition.getCompanyCode());
			sql.add(" AND    VSL_CODE = ? ", condition.getVesselCode());
			sql.add(" AND    TRI_CODE = ? ", condition.getCustomerCode());
			sql.add(" AND    CNT_NO   = ? ", condition.getContractNo());
			sql.add(" AND    CNT_TYPE = ? ", condition.getContractType());
			// A hireSeq of -1 means no hire filter, so both deletes reach every hire line of the
			// contract; any other value limits both to that HIRE_SEQ.
			if (condition.getHireSeq() != -1) {
				sql.add(" AND    HIRE_SEQ = ? ", condition.getHireSeq());
			}
			// Rows that already carry a slip number are kept. A call therefore removes only the
			// schedule and brokerage detail rows not yet linked to a slip, and linked rows stay.
			sql.add(" AND    DEN_NO   IS NULL ");

			String tbl = "DELETE FROM TC_CTRT_SCHEDULE_DTL";
			// Schedule rows are deleted first, then brokerage detail rows, on the same connection;
			// both statements reuse the identical WHERE text from toSQL, so their filters cannot
			// drift apart.
			DBUtil.execute(conn, tbl + sql.toSQL());
			tbl = "DELETE FROM TC_CTRT_BROKERAGE_DTL";
			DBUtil.execute(conn, tbl + sql.toSQL());

		} catch (Exception ex) {
			throw new TException(ex);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteTC_CTRT_SCHEDULE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteTC_CTRT_SCHEDULE_DTL(TcContractSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// Unlike deleteSchedule, this method deletes nothing if even one targeted row is
			// linked to a slip: it counts such rows first and throws before the DELETE runs.
			// Example: hire 2 has schedules 1 to 4 and schedule 2 is linked; a call with hireSeq 2
			// counts 1 and deletes none of the four, while deleteSchedule would remove 1, 3 and 4.
			SQLCreator where = new SQLCreator();
			where.add(" WHERE 1 = 1 ");
			where.add(" AND   KAI_CODE = ?", condition.getKaiCode());
			where.add(" AND   CMP_CODE = ?", condition.getCompanyCode());
			where.add(" AND   VSL_CODE = ?", condition.getVesselCode());
			where.add(" AND   TRI_CODE = ?", condition.getCustomerCode());
			where.add(" AND   CNT_NO   = ?", condition.getContractNo());
			where.add(" AND   CNT_TYPE = ?", condition.getContractType());
			// A hireSeq of -1 leaves HIRE_SEQ open, so both the check and the delete cover every
			// hire line of the contract.
			if (condition.getHireSeq() != -1) {
				where.add(" AND   HIRE_SEQ = ?", condition.getHireSeq());
			}

			// 伝票番号が設定されている場合、削除しない
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT COUNT(*) ");
			sql.add(" FROM   TC_CTRT_SCHEDULE_DTL ");
			// The same where builder is appended to both the count query and the delete, so the
			// check looks at exactly the rows the delete would remove.
			sql.add(where);
			sql.add(" AND    DEN_NO IS NOT NULL ");

			int count = DBUtil.selectOneInt(conn, sql.toSQL());
			if (count != 0) {
				throw new TException("I00628");
			}

			sql = new SQLCreator();
			sql.add(" DELETE FROM TC_CTRT_SCHEDULE_DTL ");
			sql.add(where);

			DBUtil.execute(conn, sql);

		} catch (TException ex) {
			// The TException raised for linked rows is rethrown unchanged, so its message code
			// reaches the caller instead of being wrapped by the general catch below.
			throw ex;

		} catch (Exception ex) {
			throw new TException(ex);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#deleteTC_CTRT_BROKERAGE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void deleteTC_CTRT_BROKERAGE_DTL(TcContractSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// Applies the same guarded delete as deleteTC_CTRT_SCHEDULE_DTL to brokerage detail
			// rows: one slip-linked row in scope stops the whole delete.
			SQLCreator where = new SQLCreator();
			where.add(" WHERE 1 = 1 ");
			where.add(" AND   KAI_CODE = ?", condition.getKaiCode());
			where.add(" AND   CMP_CODE = ?", condition.getCompanyCode());
			where.add(" AND   VSL_CODE = ?", condition.getVesselCode());
			where.add(" AND   TRI_CODE = ?", condition.getCustomerCode());
			where.add(" AND   CNT_NO   = ?", condition.getContractNo());
			where.add(" AND   CNT_TYPE = ?", condition.getContractType());
			if (condition.getHireSeq() != -1) {
				where.add(" AND   HIRE_SEQ = ?", condition.getHireSeq());
			}

			// 伝票番号が設定されている場合、削除しない
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT COUNT(*) ");
			sql.add(" FROM   TC_CTRT_BROKERAGE_DTL ");
			sql.add(where);
			sql.add(" AND    DEN_NO IS NOT NULL ");

			int count = DBUtil.selectOneInt(conn, sql.toSQL());
			if (count != 0) {
				throw new TException("I00628");
			}

			sql = new SQLCreator();
			sql.add(" DELETE FROM TC_CTRT_BROKERAGE_DTL ");
			sql.add(where);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#insertTC_CTRT_HDR(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR)
	 */
	@Override
	public void insertTC_CTRT_HDR(TC_CTRT_HDR hdr) throws TException {

		// Inserts one header row. The column list and the VALUES list must keep the same order and
		// length, because INSERT pairs each value with its column by position.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO TC_CTRT_HDR ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , TRI_CODE ");
			sql.add(" , TJK_CODE ");
			sql.add(" , DEP_CODE ");
			sql.add(" , CP_DATE ");
			sql.add(" , LC_FROM ");
			sql.add(" , LC_TO ");
			sql.add(" , CP_FORM ");
			sql.add(" , DE_PS ");
			sql.add(" , RE_PS ");
			sql.add(" , TM_CNT ");
			sql.add(" , FIX_DUR ");
			sql.add(" , FIX_UNIT ");
			sql.add(" , DUR_RMK ");
			sql.add(" , DEL_DATE ");
			sql.add(" , DEL_PORT ");
			sql.add(" , DEL_RMK ");
			sql.add(" , DEL_DEN_NO ");
			sql.add(" , DEL_DEN_DATE ");
			sql.add(" , REDEL_DATE ");
			sql.add(" , REDEL_PORT ");
			sql.add(" , REDEL_RMK ");
			sql.add(" , REDEL_DEN_NO ");
			sql.add(" , REDEL_DEN_DATE ");
			sql.add(" , CYCLE ");
			sql.add(" , DUE_DATE ");
			sql.add(" , CUR_CODE ");
			sql.add(" , PAY_RMK ");
			sql.add(" , HIRE_TYPE ");
			sql.add(" , TTL_HIRE ");
			sql.add(" , TTL_BBC_HIRE ");
			sql.add(" , TTL_SM_FEE ");
			sql.add(" , COMM ");
			sql.add(" , COMM_UNIT ");
			sql.add(" , COMM_ITEM ");
			sql.add(" , CVE ");
			sql.add(" , CVE_UNIT ");
			sql.add(" , CVE_ITEM ");
			sql.add(" , BB ");
			sql.add(" , RB ");
			sql.add(" , ILOHC ");
			sql.add(" , OTH_RMK ");
			sql.add(" , OTH_AMT ");
			sql.add(" , DIS_COMM ");
			sql.add(" , DIS_COMM_UNIT ");
			sql.add(" , DIS_COMM_TAX ");
			sql.add(" , RMK ");
			sql.add(" , SHR_KBN ");
			sql.add(" , SHR_PRG_ID ");
			sql.add(" , SHR_USR_ID ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", hdr.getKAI_CODE());
			sql.add(" ,? ", hdr.getCNT_TYPE());
			sql.add(" ,? ", hdr.getCNT_NO());
			sql.add(" ,? ", hdr.getCMP_CODE());
			sql.add(" ,? ", hdr.getVSL_CODE());
			sql.add(" ,? ", hdr.getTRI_CODE());
			sql.add(" ,? ", hdr.getTJK_CODE());
			sql.add(" ,? ", hdr.getDEP_CODE());
			sql.add(" ,? ", hdr.getCP_DATE());
			sql.adt(" ,? ", hdr.getLC_FROM());
			sql.adt(" ,? ", hdr.getLC_TO());
			sql.add(" ,? ", hdr.getCP_FORM());
			sql.add(" ,? ", hdr.getDE_PS());
			sql.add(" ,? ", hdr.getRE_PS());
			sql.add(" ,? ", hdr.getTM_CNT());
			sql.add(" ,? ", hdr.getFIX_DUR());
			sql.add(" ,? ", hdr.getFIX_UNIT());
			sql.add(" ,? ", hdr.getDUR_RMK());
			sql.adt(" ,? ", hdr.getDEL_DATE());
			sql.add(" ,? ", hdr.getDEL_PORT());
			sql.add(" ,? ", hdr.getDEL_RMK());
			sql.add(" ,? ", hdr.getDEL_DEN_NO());
			sql.add(" ,? ", hdr.getDEL_DEN_DATE());
			sql.adt(" ,? ", hdr.getREDEL_DATE());
			sql.add(" ,? ", hdr.getREDEL_PORT());
			sql.add(" ,? ", hdr.getREDEL_RMK());
			sql.add(" ,? ", hdr.getREDEL_DEN_NO());
			sql.add(" ,? ", hdr.getREDEL_DEN_DATE());
			sql.add(" ,? ", hdr.getCYCLE());
			sql.add(" ,? ", hdr.getDUE_DATE());
			sql.add(" ,? ", hdr.getCUR_CODE());
			sql.add(" ,? ", hdr.getPAY_RMK());
			sql.add(" ,? ", hdr.getHIRE_TYPE());
			sql.add(" ,? ", hdr.getTTL_HIRE());
			sql.add(" ,? ", hdr.getTTL_BBC_HIRE());
			sql.add(" ,? ", hdr.getTTL_SM_FEE());
			sql.add(" ,? ", hdr.getCOMM());
			sql.add(" ,? ", hdr.getCOMM_UNIT());
			sql.add(" ,? ", hdr.getCOMM_ITEM());
			sql.add(" ,? ", hdr.getCVE());
			sql.add(" ,? ", hdr.getCVE_UNIT());
			sql.add(" ,? ", hdr.getCVE_ITEM());
			sql.add(" ,? ", hdr.getBB());
			sql.add(" ,? ", hdr.getRB());
			sql.add(" ,? ", hdr.getILOHC());
			sql.add(" ,? ", hdr.getOTH_RMK());
			sql.add(" ,? ", hdr.getOTH_AMT());
			sql.add(" ,? ", hdr.getDIS_COMM());
			sql.add(" ,? ", hdr.getDIS_COMM_UNIT());
			sql.add(" ,? ", hdr.getDIS_COMM_TAX());
			sql.add(" ,? ", hdr.getRMK());

			// A new header always starts unclaimed, with SHR_KBN 0 and NULL program and user IDs,
			// whatever the bean holds in those fields.
			sql.add(" ,? ", 0);
			sql.add(" ,NULL ");
			sql.add(" ,NULL ");

			// INP_DATE and UPD_DATE are taken from the bean, unlike the updates, which stamp
			// getNow(); the caller therefore decides the timestamps of a new row.
			sql.adt(" ,? ", hdr.getINP_DATE());
			sql.adt(" ,? ", hdr.getUPD_DATE());
			// PRG_ID and USR_ID always come from the current program and user supplied by TModel,
			// not from the bean.
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#insertTC_CTRT_BUNKER(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER)
	 */
	@Override
	public void insertTC_CTRT_BUNKER(TC_CTRT_BUNKER dtl) throws TException {

		// Inserts one bunker row. The header's DEL_DATE and REDEL_DATE, which the mapper also
		// reads, are not columns of this table and are not written.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO TC_CTRT_BUNKER ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , TRI_CODE ");
			sql.add(" , DIVISION ");
			sql.add(" , BUNKER_TYPE ");
			sql.add(" , BUNKER_SEQ ");
			sql.add(" , PRICE ");
			sql.add(" , QUANTITY ");
			sql.add(" , UNIT ");
			sql.add(" , AMOUNT ");
			sql.add(" , SHR_KBN ");
			sql.add(" , SHR_PRG_ID ");
			sql.add(" , SHR_USR_ID ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", dtl.getKAI_CODE());
			sql.add(" ,? ", dtl.getCNT_TYPE());
			sql.add(" ,? ", dtl.getCNT_NO());
			sql.add(" ,? ", dtl.getCMP_CODE());
			sql.add(" ,? ", dtl.getVSL_CODE());
			sql.add(" ,? ", dtl.getTRI_CODE());
			sql.add(" ,? ", dtl.getDIVISION());
			sql.add(" ,? ", dtl.getBUNKER_TYPE());
			sql.add(" ,? ", dtl.getBUNKER_SEQ());
			sql.add(" ,? ", dtl.getPRICE());
			sql.add(" ,? ", dtl.getQUANTITY());
			sql.add(" ,? ", dtl.getUNIT());
			sql.add(" ,? ", dtl.getAMOUNT());
			// Uses the same unclaimed start as the header insert: SHR_KBN 0 and NULL claim IDs.
			sql.add(" ,? ", 0);
			sql.add(" ,NULL ");
			sql.add(" ,NULL ");
			sql.adt(" ,? ", dtl.getINP_DATE());
			sql.adt(" ,? ", dtl.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#insertTC_CTRT_HIRE(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE)
	 */
	@Override
	public void insertTC_CTRT_HIRE(TC_CTRT_HIRE dtl) throws TException {

		// Inserts one hire row. Only the item codes are stored; the item names the mapper reads
		// are joined from TC_ITEM_MST at query time.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO TC_CTRT_HIRE ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , TRI_CODE ");
			sql.add(" , HIRE_SEQ ");
			sql.add(" , HIRE_FROM ");
			sql.add(" , HIRE_TO ");
			sql.add(" , DAYS ");
			sql.add(" , HIRE_RATE ");
			sql.add(" , BBC_HIRE ");
			sql.add(" , SM_FEE ");
			sql.add(" , STS ");
			sql.add(" , HIRE_ITEM_CODE ");
			sql.add(" , BBC_HIRE_ITEM_CODE ");
			sql.add(" , SM_FEE_ITEM_CODE ");
			sql.add(" , RMK ");
			sql.add(" , REVISE_SEQ ");
			sql.add(" , ODR ");
			sql.add(" , SHR_KBN ");
			sql.add(" , SHR_PRG_ID ");
			sql.add(" , SHR_USR_ID ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", dtl.getKAI_CODE());
			sql.add(" ,? ", dtl.getCNT_TYPE());
			sql.add(" ,? ", dtl.getCNT_NO());
			sql.add(" ,? ", dtl.getCMP_CODE());
			sql.add(" ,? ", dtl.getVSL_CODE());
			sql.add(" ,? ", dtl.getTRI_CODE());
			sql.add(" ,? ", dtl.getHIRE_SEQ());
			sql.adt(" ,? ", dtl.getFROM_DATE());
			sql.adt(" ,? ", dtl.getTO_DATE());
			sql.add(" ,? ", dtl.getDAYS());
			sql.add(" ,? ", dtl.getHIRE_RATE());
			sql.add(" ,? ", dtl.getBBC_HIRE());
			sql.add(" ,? ", dtl.getSM_FEE());
			sql.add(" ,? ", dtl.getSTS());
			sql.add(" ,? ", dtl.getHIRE_ITEM_CODE());
			sql.add(" ,? ", dtl.getBBC_HIRE_ITEM_CODE());
			sql.add(" ,? ", dtl.getSM_FEE_ITEM_CODE());
			sql.add(" ,? ", dtl.getRMK());
			// A REVISE_SEQ of -1 marks a row that revises nothing and is stored as NULL, which the
			// CASE in getTC_CTRT_HIRE treats as not positive. Any other value, including 0, is
			// bound as it is.
			if (dtl.getREVISE_SEQ() != -1) {
				sql.add(" ,? ", dtl.getREVISE_SEQ());
			} else {
				sql.add(" ,NULL ");
			}
			sql.add(" ,? ", dtl.getODR());
			sql.add(" ,? ", 0);
			sql.add(" ,NULL ");
			sql.add(" ,NULL ");
			sql.adt(" ,? ", dtl.getINP_DATE());
			sql.adt(" ,? ", dtl.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#insertTC_CTRT_BROKERAGE(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE)
	 */
	@Override
	public void insertTC_CTRT_BROKERAGE(TC_CTRT_BROKERAGE dtl) throws TException {

		// Inserts one brokerage row. Unlike the header, bunker and hire inserts, this one copies
		// SHR_KBN, SHR_PRG_ID and SHR_USR_ID from the bean instead of resetting them.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO TC_CTRT_BROKERAGE ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , TRI_CODE ");
			sql.add(" , BROKERAGE_SEQ ");
			sql.add(" , BR_CODE ");
			sql.add(" , BR ");
			sql.add(" , BR_UNIT ");
			sql.add(" , SHR_KBN ");
			sql.add(" , SHR_PRG_ID ");
			sql.add(" , SHR_USR_ID ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", dtl.getKAI_CODE());
			sql.add(" ,? ", dtl.getCNT_TYPE());
			sql.add(" ,? ", dtl.getCNT_NO());
			sql.add(" ,? ", dtl.getCMP_CODE());
			sql.add(" ,? ", dtl.getVSL_CODE());
			sql.add(" ,? ", dtl.getTRI_CODE());
			sql.add(" ,? ", dtl.getBROKERAGE_SEQ());
			sql.add(" ,? ", dtl.getBR_CODE());
			sql.add(" ,? ", dtl.getBR());
			sql.add(" ,? ", dtl.getBR_UNIT());
			sql.add(" ,? ", dtl.getSHR_KBN());
			sql.add(" ,? ", dtl.getSHR_PRG_ID());
			sql.add(" ,? ", dtl.getSHR_USR_ID());
			sql.adt(" ,? ", dtl.getINP_DATE());
			sql.adt(" ,? ", dtl.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#insertTC_CTRT_SCHEDULE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL)
	 */
	@Override
	public void insertTC_CTRT_SCHEDULE_DTL(TC_CTRT_SCHEDULE_DTL dtl) throws TException {

		// Inserts one schedule row with every column from the bean, slip number and slip date
		// included, so a row can be created already linked to a slip; only PRG_ID and USR_ID come
		// from the context.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO TC_CTRT_SCHEDULE_DTL ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , TRI_CODE ");
			sql.add(" , HIRE_SEQ ");
			sql.add(" , SCHEDULE_NO ");
			sql.add(" , COUNT_NO ");
			sql.add(" , DUE_DATE ");
			sql.add(" , STR_DATE ");
			sql.add(" , END_DATE ");
			sql.add(" , DAYS ");
			sql.add(" , HIRE_RATE ");
			sql.add(" , BBC_RATE ");
			sql.add(" , SM_RATE ");
			sql.add(" , HIRE ");
			sql.add(" , ADD_COMM ");
			sql.add(" , BROKERAGE ");
			sql.add(" , CVE ");
			sql.add(" , BBC_HIRE ");
			sql.add(" , SM_FEE ");
			sql.add(" , HIRE_ITEM ");
			sql.add(" , BBC_HIRE_ITEM ");
			sql.add(" , SM_FEE_ITEM ");
			sql.add(" , ADD_COMM_ITEM ");
			sql.add(" , CVE_ITEM ");
			sql.add(" , DEN_DATE ");
			sql.add(" , DEN_NO ");
			sql.add(" , RMK ");
			sql.add(" , ODR ");
			sql.add(" , AUTO_FLG ");
			sql.add(" , DEL_FLG ");
			sql.add(" , SHR_KBN ");
			sql.add(" , SHR_PRG_ID ");
			sql.add(" , SHR_USR_ID ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", dtl.getKAI_CODE());
			sql.add(" ,? ", dtl.getCNT_TYPE());
			sql.add(" ,? ", dtl.getCNT_NO());
			sql.add(" ,? ", dtl.getCMP_CODE());
			sql.add(" ,? ", dtl.getVSL_CODE());
			sql.add(" ,? ", dtl.getTRI_CODE());
			sql.add(" ,? ", dtl.getHIRE_SEQ());
			sql.add(" ,? ", dtl.getSCHEDULE_NO());
			sql.add(" ,? ", dtl.getCOUNT_NO());
			// DUE_DATE and DEN_DATE are bound with add and read back with getDate; STR_DATE,
			// END_DATE and the audit dates go through adt and are read with getTimestamp.
			sql.add(" ,? ", dtl.getDUE_DATE());
			sql.adt(" ,? ", dtl.getSTR_DATE());
			sql.adt(" ,? ", dtl.getEND_DATE());
			sql.add(" ,? ", dtl.getDAYS());
			sql.add(" ,? ", dtl.getHIRE_RATE());
			sql.add(" ,? ", dtl.getBBC_RATE());
			sql.add(" ,? ", dtl.getSM_RATE());
			sql.add(" ,? ", dtl.getHIRE());
			sql.add(" ,? ", dtl.getADD_COMM());
			sql.add(" ,? ", dtl.getBROKERAGE());
			sql.add(" ,? ", dtl.getCVE());
			sql.add(" ,? ", dtl.getBBC_HIRE());
			sql.add(" ,? ", dtl.getSM_FEE());
			sql.add(" ,? ", dtl.getHIRE_ITEM());
			sql.add(" ,? ", dtl.getBBC_HIRE_ITEM());
			sql.add(" ,? ", dtl.getSM_FEE_ITEM());
			sql.add(" ,? ", dtl.getADD_COMM_ITEM());
			sql.add(" ,? ", dtl.getCVE_ITEM());
			sql.add(" ,? ", dtl.getDEN_DATE());
			sql.add(" ,? ", dtl.getDEN_NO());
			sql.add(" ,? ", dtl.getRMK());
			sql.add(" ,? ", dtl.getODR());
			sql.add(" ,? ", dtl.getAUTO_FLG());
			sql.add(" ,? ", dtl.getDEL_FLG());
			sql.add(" ,? ", dtl.getSHR_KBN());
			sql.add(" ,? ", dtl.getSHR_PRG_ID());
			sql.add(" ,? ", dtl.getSHR_USR_ID());
			sql.adt(" ,? ", dtl.getINP_DATE());
			sql.adt(" ,? ", dtl.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#insertTC_CTRT_BROKERAGE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE_DTL)
	 */
	@Override
	public void insertTC_CTRT_BROKERAGE_DTL(TC_CTRT_BROKERAGE_DTL dtl) throws TException {

		// Inserts one brokerage detail row under its schedule's HIRE_SEQ and SCHEDULE_NO.
		// BR_AMOUNT is stored exactly as given and is not calculated here from BR and BR_UNIT.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO TC_CTRT_BROKERAGE_DTL ( ");
			sql.add("   KAI_CODE ");
			sql.add(" , CNT_TYPE ");
			sql.add(" , CNT_NO ");
			sql.add(" , CMP_CODE ");
			sql.add(" , VSL_CODE ");
			sql.add(" , TRI_CODE ");
			sql.add(" , HIRE_SEQ ");
			sql.add(" , SCHEDULE_NO ");
			sql.add(" , BROKERAGE_SEQ ");
			sql.add(" , BR_CODE ");
			sql.add(" , BR ");
			sql.add(" , BR_UNIT ");
			sql.add(" , BR_AMOUNT ");
			sql.add(" , DEN_DATE ");
			sql.add(" , DEN_NO ");
			sql.add(" , RMK ");
			sql.add(" , ODR ");
			sql.add(" , SHR_KBN ");
			sql.add(" , SHR_PRG_ID ");
			sql.add(" , SHR_USR_ID ");
			sql.add(" , INP_DATE ");
			sql.add(" , UPD_DATE ");
			sql.add(" , PRG_ID ");
			sql.add(" , USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", dtl.getKAI_CODE());
			sql.add(" ,? ", dtl.getCNT_TYPE());
			sql.add(" ,? ", dtl.getCNT_NO());
			sql.add(" ,? ", dtl.getCMP_CODE());
			sql.add(" ,? ", dtl.getVSL_CODE());
			sql.add(" ,? ", dtl.getTRI_CODE());
			sql.add(" ,? ", dtl.getHIRE_SEQ());
			sql.add(" ,? ", dtl.getSCHEDULE_NO());
			sql.add(" ,? ", dtl.getBROKERAGE_SEQ());
			sql.add(" ,? ", dtl.getBR_CODE());
			sql.add(" ,? ", dtl.getBR());
			sql.add(" ,? ", dtl.getBR_UNIT());
			sql.add(" ,? ", dtl.getBR_AMOUNT());
			sql.add(" ,? ", dtl.getDEN_DATE());
			sql.add(" ,? ", dtl.getDEN_NO());
			sql.add(" ,? ", dtl.getRMK());
			sql.add(" ,? ", dtl.getODR());
			sql.add(" ,? ", dtl.getSHR_KBN());
			sql.add(" ,? ", dtl.getSHR_PRG_ID());
			sql.add(" ,? ", dtl.getSHR_USR_ID());
			sql.adt(" ,? ", dtl.getINP_DATE());
			sql.adt(" ,? ", dtl.getUPD_DATE());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getTC_CTRT_HDR(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public List<TC_CTRT_HDR> getTC_CTRT_HDR(TcContractSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		// Returns every header that matches the condition, each with display names from the master
		// LEFT JOINs. On success the result is an empty list, never null, when nothing matches.
		List<TC_CTRT_HDR> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   hdr.KAI_CODE ");
			sql.add(" , hdr.CNT_TYPE ");
			sql.add(" , hdr.CNT_NO ");
			sql.add(" , hdr.CMP_CODE ");
			sql.add(" , env.KAI_NAME_S    AS CMP_NAME ");
			sql.add(" , hdr.VSL_CODE ");
			sql.add(" , ves.VESSEL_NAME_S AS VSL_NAME ");
			sql.add(" , hdr.TRI_CODE ");
			sql.add(" , tri.TRI_NAME_S    AS TRI_NAME ");
			sql.add(" , hdr.TJK_CODE ");
			sql.add(" , hdr.DEP_CODE ");
			sql.add(" , dep.DEP_NAME_S    AS DEP_NAME ");
			sql.add(" , hdr.CP_DATE ");
			sql.add(" , hdr.LC_FROM ");
			sql.add(" , hdr.LC_TO ");
			sql.add(" , hdr.CP_FORM ");
			sql.add(" , hdr.DE_PS ");
			sql.add(" , hdr.RE_PS ");
			sql.add(" , hdr.TM_CNT ");
			sql.add(" , hdr.FIX_DUR ");
			sql.add(" , hdr.FIX_UNIT ");
			sql.add(" , hdr.DUR_RMK ");
			sql.add(" , hdr.DEL_DATE ");
			sql.add(" , hdr.DEL_PORT ");
			sql.add(" , hdr.DEL_RMK ");
			sql.add(" , hdr.DEL_DEN_NO ");
			sql.add(" , hdr.DEL_DEN_DATE ");
			sql.add(" , hdr.REDEL_DATE ");
			sql.add(" , hdr.REDEL_PORT ");
			sql.add(" , hdr.REDEL_RMK ");
			sql.add(" , hdr.REDEL_DEN_NO ");
			sql.add(" , hdr.REDEL_DEN_DATE ");
			sql.add(" , hdr.CYCLE ");
			sql.add(" , hdr.DUE_DATE ");
			sql.add(" , hdr.CUR_CODE ");
			sql.add(" , hdr.PAY_RMK ");
			sql.add(" , hdr.HIRE_TYPE ");
			sql.add(" , hdr.TTL_HIRE ");
			sql.add(" , hdr.TTL_BBC_HIRE ");
			sql.add(" , hdr.TTL_SM_FEE ");
			sql.add(" , hdr.COMM ");
			sql.add(" , hdr.COMM_UNIT ");
			sql.add(" , hdr.COMM_ITEM      AS COMM_ITEM_CODE ");
			sql.add(" , comitm.ITEM_NAME_S AS COMM_ITEM_NAME ");
			sql.add(" , hdr.CVE ");
			sql.add(" , hdr.CVE_UNIT ");
			sql.add(" , hdr.CVE_ITEM       AS CVE_ITEM_CODE ");
			sql.add(" , cveitm.ITEM_NAME_S AS CVE_ITEM_NAME ");
			sql.add(" , hdr.BB ");
			sql.add(" , hdr.RB ");
			sql.add(" , hdr.ILOHC ");
			sql.add(" , hdr.OTH_RMK ");
			sql.add(" , hdr.OTH_AMT ");
			sql.add(" , hdr.DIS_COMM ");
			sql.add(" , hdr.DIS_COMM_UNIT ");
			sql.add(" , hdr.DIS_COMM_TAX ");
			sql.add(" , hdr.RMK ");
			sql.add(" , hdr.SHR_KBN ");
			sql.add(" , hdr.SHR_PRG_ID ");
			sql.add(" , hdr.SHR_USR_ID ");
			sql.add(" , hdr.INP_DATE ");
			sql.add(" , hdr.UPD_DATE ");
			sql.add(" , hdr.PRG_ID ");
			sql.add(" , hdr.USR_ID ");
			sql.add(" FROM TC_CTRT_HDR hdr ");
			// All master joins are LEFT JOINs keyed on the header's CMP_CODE, so a header whose
			// vessel, customer, department or item code has no master row is still returned, with
			// a null name.
			sql.add(" LEFT JOIN ENV_MST env ON env.KAI_CODE = hdr.CMP_CODE ");
			sql.add(" LEFT JOIN CM_VESSEL_MST ves ON ves.KAI_CODE    = hdr.CMP_CODE ");
			sql.add("                            AND ves.VESSEL_CODE = hdr.VSL_CODE ");
			sql.add(" LEFT JOIN TRI_MST tri ON tri.KAI_CODE = hdr.CMP_CODE ");
			sql.add("                      AND tri.TRI_CODE = hdr.TRI_CODE ");
			sql.add(" LEFT JOIN BMN_MST dep ON dep.KAI_CODE = hdr.CMP_CODE ");
			sql.add("                      AND dep.DEP_CODE = hdr.DEP_CODE ");
			sql.add(" LEFT JOIN TC_ITEM_MST comitm ON comitm.KAI_CODE  = hdr.CMP_CODE ");
			sql.add("                             AND comitm.ITEM_CODE = hdr.COMM_ITEM ");
			sql.add(" LEFT JOIN TC_ITEM_MST cveitm ON cveitm.KAI_CODE  = hdr.CMP_CODE ");
			sql.add("                             AND cveitm.ITEM_CODE = hdr.CVE_ITEM ");
			sql.add(" WHERE 1 = 1 ");
			// getWhereSql adds only the filters the condition sets, each on the alias hdr; with an
			// empty condition every header is returned.
			sql.add(getWhereSql(condition));
			// cpDate does not filter anything here. When present, it only switches the sort so
			// that the newest CP_DATE comes first within each company, vessel and customer;
			// without it, rows sort by contract number after company and vessel.
			if (!Util.isNullOrEmpty(condition.getCpDate())) {
				sql.add(" ORDER BY hdr.KAI_CODE, hdr.VSL_CODE, hdr.TRI_CODE, hdr.CP_DATE DESC, hdr.CNT_NO, hdr.CNT_TYPE ");
			} else {
				sql.add(" ORDER BY hdr.KAI_CODE, hdr.VSL_CODE, hdr.CNT_NO, hdr.CNT_TYPE, hdr.TRI_CODE ");
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_HDR(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getTC_CTRT_BUNKER(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public List<TC_CTRT_BUNKER> getTC_CTRT_BUNKER(TcContractSearchCondition condition) throws TException {

		// Returns bunker rows of the matching contracts. The INNER JOIN on the header lets
		// getWhereSql's hdr filters, such as the delivery date range, narrow the bunker rows, and
		// it drops bunker rows that have no header.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_BUNKER> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , dtl.DIVISION ");
			sql.add(" , dtl.BUNKER_TYPE ");
			sql.add(" , dtl.BUNKER_SEQ ");
			sql.add(" , dtl.PRICE ");
			sql.add(" , dtl.QUANTITY ");
			sql.add(" , dtl.UNIT ");
			sql.add(" , dtl.AMOUNT ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			// The header's delivery and redelivery dates are carried on each bunker row so the
			// mapper can read them.
			sql.add(" , hdr.DEL_DATE ");
			sql.add(" , hdr.REDEL_DATE ");
			sql.add(" FROM TC_CTRT_BUNKER dtl");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND  hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND  hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND  hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND  hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hdr.TRI_CODE = dtl.TRI_CODE ");

			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));
			// A value of -1 or an empty value switches each of these three filters off; for
			// example, a deliveryDivision of -1 returns rows of every DIVISION.
			if (condition.getDeliveryDivision() != -1) {
				sql.add(" AND   dtl.DIVISION = ? ", condition.getDeliveryDivision());
			}
			if (!Util.isNullOrEmpty(condition.getBunkerType())) {
				sql.add(" AND   dtl.BUNKER_TYPE = ? ", condition.getBunkerType());
			}
			if (condition.getBunkerSeq() != -1) {
				sql.add(" AND   dtl.BUNKER_SEQ = ? ", condition.getBunkerSeq());
			}
			// Rows are sorted by DIVISION first, so the rows of one division sit together, then by
			// BUNKER_SEQ and BUNKER_TYPE.
			sql.add(" ORDER BY ");
			sql.add("   dtl.DIVISION ");
			sql.add(" , dtl.BUNKER_SEQ ");
			sql.add(" , dtl.BUNKER_TYPE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_BUNKER(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getTC_CTRT_HIRE(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public List<TC_CTRT_HIRE> getTC_CTRT_HIRE(TcContractSearchCondition condition) throws TException {

		// Returns hire rows of the matching contracts in ODR order. Each row is tagged with a
		// ROW_TYPE taken from a self-join that finds the hire row, if any, whose REVISE_SEQ points
		// at this row's HIRE_SEQ.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_HIRE> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , dtl.HIRE_SEQ ");
			sql.add(" , dtl.HIRE_FROM ");
			sql.add(" , dtl.HIRE_TO ");
			sql.add(" , dtl.DAYS ");
			sql.add(" , dtl.HIRE_RATE ");
			sql.add(" , dtl.BBC_HIRE ");
			sql.add(" , dtl.SM_FEE ");
			sql.add(" , dtl.STS ");
			sql.add(" , dtl.HIRE_ITEM_CODE ");
			sql.add(" , hir.ITEM_NAME_S    AS HIRE_ITEM_NAME ");
			sql.add(" , dtl.BBC_HIRE_ITEM_CODE ");
			sql.add(" , bbc.ITEM_NAME_S    AS BBC_HIRE_ITEM_NAME ");
			sql.add(" , dtl.SM_FEE_ITEM_CODE ");
			sql.add(" , smf.ITEM_NAME_S    AS SM_FEE_ITEM_NAME ");
			sql.add(" , dtl.RMK ");
			sql.add(" , dtl.REVISE_SEQ ");
			sql.add(" , dtl.ODR ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			// The three ROW_TYPE values are bound as parameters. Example: row A has HIRE_SEQ 1 and
			// REVISE_SEQ NULL, and row B has HIRE_SEQ 3 and REVISE_SEQ 1. B matches the first WHEN
			// and gets 1. A joins a = B because B.REVISE_SEQ equals A.HIRE_SEQ, so A gets 2. A row
			// matching neither case gets 0.
			sql.add(" , CASE WHEN dtl.REVISE_SEQ > 0 THEN ? ", 1);
			sql.add("        WHEN a.REVISE_SEQ > 0 THEN ? ", 2);
			sql.add("        ELSE ? ", 0);
			sql.add("   END AS ROW_TYPE ");
			sql.add(" FROM TC_CTRT_HIRE dtl");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND  hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND  hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND  hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND  hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND  hdr.TRI_CODE = dtl.TRI_CODE ");
			// The LEFT JOIN keeps rows that no other row points at; in that case a.REVISE_SEQ is
			// NULL and the second WHEN does not match.
			sql.add(" LEFT JOIN TC_CTRT_HIRE a ");
			sql.add("   ON a.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND a.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND a.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND a.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND a.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND a.TRI_CODE = dtl.TRI_CODE ");
			sql.add("  AND a.REVISE_SEQ = dtl.HIRE_SEQ ");

			sql.add(" LEFT OUTER JOIN TC_ITEM_MST hir ON hir.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                AND hir.ITEM_CODE = dtl.HIRE_ITEM_CODE ");
			sql.add(" LEFT OUTER JOIN TC_ITEM_MST bbc ON bbc.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                AND bbc.ITEM_CODE = dtl.BBC_HIRE_ITEM_CODE ");
			sql.add(" LEFT OUTER JOIN TC_ITEM_MST smf ON smf.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                AND smf.ITEM_CODE = dtl.SM_FEE_ITEM_CODE ");

			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));
			// scheduleFrom keeps hire rows whose period contains that moment, with both ends
			// included: a row running from day 1 to day 31 matches a scheduleFrom of day 1, day 15
			// or day 31.
			if (!Util.isNullOrEmpty(condition.getScheduleFrom())) {
				sql.adt(" AND   dtl.HIRE_FROM <= ? ", condition.getScheduleFrom());
				sql.adt(" AND   dtl.HIRE_TO   >= ? ", condition.getScheduleFrom());
			}

			sql.add(" ORDER BY ");
			sql.add("   dtl.ODR ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_HIRE(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getTC_CTRT_BROKERAGE(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public List<TC_CTRT_BROKERAGE> getTC_CTRT_BROKERAGE(TcContractSearchCondition condition) throws TException {

		// Returns brokerage rows ordered by BROKERAGE_SEQ, with BR_NAME looked up in TRI_MST by
		// BR_CODE under the contract's CMP_CODE; the LEFT JOIN keeps rows whose BR_CODE has no
		// master entry.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_BROKERAGE> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , dtl.BROKERAGE_SEQ ");
			sql.add(" , dtl.BR_CODE ");
			sql.add(" ,	tri.TRI_NAME_S AS BR_NAME ");
			sql.add(" , dtl.BR ");
			sql.add(" , dtl.BR_UNIT ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			sql.add(" FROM TC_CTRT_BROKERAGE dtl");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND  hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND  hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND  hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND  hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hdr.TRI_CODE = dtl.TRI_CODE ");
			sql.add(" LEFT JOIN TRI_MST tri ON dtl.CMP_CODE = tri.KAI_CODE ");
			sql.add("                      AND dtl.BR_CODE  = tri.TRI_CODE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));
			sql.add(" ORDER BY dtl.BROKERAGE_SEQ ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_BROKERAGE(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getTC_CTRT_SCHEDULE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition,
	 *      boolean)
	 */
	@Override
	public List<TC_CTRT_SCHEDULE_DTL> getTC_CTRT_SCHEDULE_DTL(TcContractSearchCondition condition, boolean isOrder)
		throws TException {

		// Returns schedule rows of the matching contracts, optionally narrowed by hire line,
		// schedule number, period, slip and deletion flag. isOrder chooses between a sort by due
		// order and a sort that follows the hire rows' display order.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			// No vessel or customer master is joined here, so the names are selected as NULL only
			// to supply the labels that mappingTC_CTRT_SCHEDULE_DTL reads.
			sql.add(" , NULL AS VSL_NAME ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , NULL AS TRI_NAME ");
			sql.add(" , dtl.HIRE_SEQ ");
			sql.add(" , dtl.SCHEDULE_NO ");
			sql.add(" , dtl.COUNT_NO ");
			sql.add(" , dtl.DUE_DATE ");
			sql.add(" , dtl.STR_DATE ");
			sql.add(" , dtl.END_DATE ");
			sql.add(" , dtl.DAYS ");
			sql.add(" , dtl.HIRE_RATE ");
			sql.add(" , dtl.BBC_RATE ");
			sql.add(" , dtl.SM_RATE ");
			sql.add(" , dtl.HIRE ");
			sql.add(" , dtl.ADD_COMM ");
			sql.add(" , dtl.BROKERAGE ");
			sql.add(" , dtl.CVE ");
			sql.add(" , dtl.BBC_HIRE ");
			sql.add(" , dtl.SM_FEE ");
			sql.add(" , dtl.HIRE_ITEM      AS HIRE_ITEM_CODE ");
			sql.add(" , hiritm.ITEM_NAME_S AS HIRE_ITEM_NAME ");
			sql.add(" , dtl.BBC_HIRE_ITEM  AS BBC_HIRE_ITEM_CODE ");
			sql.add(" , bbcitm.ITEM_NAME_S AS BBC_HIRE_ITEM_NAME ");
			sql.add(" , dtl.SM_FEE_ITEM    AS SM_FEE_ITEM_CODE ");
			sql.add(" , smfitm.ITEM_NAME_S AS SM_FEE_ITEM_NAME ");
			sql.add(" , dtl.ADD_COMM_ITEM  AS ADD_COMM_ITEM_CODE ");
			sql.add(" , comitm.ITEM_NAME_S AS ADD_COMM_ITEM_NAME ");
			sql.add(" , dtl.CVE_ITEM       AS CVE_ITEM_CODE ");
			sql.add(" , cveitm.ITEM_NAME_S AS CVE_ITEM_NAME ");
			sql.add(" , dtl.DEN_DATE ");
			sql.add(" , dtl.DEN_NO ");
			sql.add(" , dtl.RMK ");
			sql.add(" , dtl.ODR ");
			sql.add(" , dtl.AUTO_FLG ");
			sql.add(" , dtl.DEL_FLG ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			sql.add(" , hdr.HIRE_TYPE ");
			sql.add(" , hdr.CUR_CODE ");
			// ROW_TYPE follows the schedule's hire row. It is 1 if that hire row's REVISE_SEQ is
			// positive, 2 if another hire row, ford, has a REVISE_SEQ equal to that hire row's
			// HIRE_SEQ, and 0 otherwise. This is the same rule as in getTC_CTRT_HIRE, applied one
			// join further out.
			sql.add(" , CASE WHEN hire.REVISE_SEQ > 0 THEN ? ", 1);
			sql.add("        WHEN ford.REVISE_SEQ > 0 THEN ? ", 2);
			sql.add("        ELSE ? ", 0);
			sql.add("   END AS ROW_TYPE ");
			sql.add(" , hire.ODR AS HIRE_ODR ");
			sql.add(" FROM TC_CTRT_SCHEDULE_DTL dtl ");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND  hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND  hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND  hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND  hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND  hdr.TRI_CODE = dtl.TRI_CODE ");

			// The LEFT JOIN keeps schedule rows even when their hire row is missing; ROW_TYPE is
			// then 0 and HIRE_ODR is NULL, which getInt turns into 0.
			sql.add(" LEFT JOIN TC_CTRT_HIRE hire ");
			sql.add("   ON hire.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND hire.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND hire.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND hire.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND hire.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hire.TRI_CODE = dtl.TRI_CODE ");
			sql.add("  AND hire.HIRE_SEQ = dtl.HIRE_SEQ ");

			// ford is joined from hire rather than from dtl, so it finds the hire row whose
			// REVISE_SEQ points at this schedule's hire line.
			sql.add(" LEFT JOIN TC_CTRT_HIRE ford ");
			sql.add("   ON ford.KAI_CODE = hire.KAI_CODE ");
			sql.add("  AND ford.CNT_TYPE = hire.CNT_TYPE ");
			sql.add("  AND ford.CNT_NO   = hire.CNT_NO ");
			sql.add("  AND ford.CMP_CODE = hire.CMP_CODE ");
			sql.add("  AND ford.VSL_CODE = hire.VSL_CODE ");
			sql.add("  AND ford.TRI_CODE = hire.TRI_CODE ");
			sql.add("  AND ford.REVISE_SEQ = hire.HIRE_SEQ ");

			sql.add(" LEFT JOIN TC_ITEM_MST hiritm ON hiritm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                             AND hiritm.ITEM_CODE = dtl.HIRE_ITEM ");
			sql.add(" LEFT JOIN TC_ITEM_MST bbcitm ON bbcitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                             AND bbcitm.ITEM_CODE = dtl.BBC_HIRE_ITEM ");
			sql.add(" LEFT JOIN TC_ITEM_MST smfitm ON smfitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                             AND smfitm.ITEM_CODE = dtl.SM_FEE_ITEM ");
			sql.add(" LEFT JOIN TC_ITEM_MST comitm ON comitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                             AND comitm.ITEM_CODE = dtl.ADD_COMM_ITEM ");
			sql.add(" LEFT JOIN TC_ITEM_MST cveitm ON cveitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                             AND cveitm.ITEM_CODE = dtl.CVE_ITEM ");

			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			// hireSeq and hireSeqList can both be set, and the two conditions are ANDed; a row
			// must then satisfy both. A null or empty list adds no condition.
			if (condition.getHireSeq() != -1) {
				sql.add(" AND   dtl.HIRE_SEQ = ? ", condition.getHireSeq());
			}
			if (condition.getHireSeqList() != null && !condition.getHireSeqList().isEmpty()) {
				sql.add(" AND   dtl.HIRE_SEQ IN ").addIntInStatement(condition.getHireSeqList());
			}
			if (condition.getScheduleNo() != -1) {
				sql.add(" AND   dtl.SCHEDULE_NO = ? ", condition.getScheduleNo());
			}
			// Matches the schedule period that contains scheduleFrom, with the start included and
			// the end excluded: for periods from day 1 to day 16 and from day 16 to day 31, a
			// scheduleFrom of day 16 picks only the second.
			if (!Util.isNullOrEmpty(condition.getScheduleFrom())) {
				sql.adt(" AND   dtl.STR_DATE <= ? ", condition.getScheduleFrom());
				sql.adt(" AND   dtl.END_DATE >  ? ", condition.getScheduleFrom());
			}
			if (!Util.isNullOrEmpty(condition.getScheduleDenNo())) {
				sql.add(" AND   dtl.DEN_NO = ? ", condition.getScheduleDenNo());
			}
			if (!Util.isNullOrEmpty(condition.getScheduleDenDate())) {
				sql.add(" AND   dtl.DEN_DATE = ? ", condition.getScheduleDenDate());
			}

			// Rows flagged as deleted are hidden unless isDelFlgRow is set. A NULL DEL_FLG counts
			// as not deleted here, a case an equality test alone would miss.
			if (!condition.isDelFlgRow()) {
				sql.add(" AND   ( dtl.DEL_FLG IS NULL OR dtl.DEL_FLG = ? ) ", 0);
			}
			if (!Util.isNullOrEmpty(condition.getCurCode())) {
				sql.add(" AND   hdr.CUR_CODE = ? ", condition.getCurCode());
			}
			// isScheduleInvoiceDone keeps only rows already linked to a slip; when it is false no
			// condition is added, so linked and unlinked rows are both returned.
			if (condition.isScheduleInvoiceDone()) {
				sql.add(" AND   dtl.DEN_NO IS NOT NULL ");
			}

			sql.add(" ORDER BY ");
			// With isOrder true, rows sort by COUNT_NO, DUE_DATE and STR_DATE across hire lines;
			// with false, rows are grouped under their hire row's ODR and then ordered by the
			// schedule's own ODR.
			if (isOrder) {
				sql.add("   dtl.COUNT_NO ");
				sql.add(" , dtl.DUE_DATE ");
				sql.add(" , dtl.STR_DATE ");
				sql.add(" , dtl.ODR ");
			} else {
				sql.add("   hire.ODR ");
				sql.add(" , dtl.ODR ");
			}

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_SCHEDULE_DTL(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getTC_CTRT_BROKERAGE_DTL(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public List<TC_CTRT_BROKERAGE_DTL> getTC_CTRT_BROKERAGE_DTL(TcContractSearchCondition condition) throws TException {

		// Returns brokerage detail rows sorted by hire line, schedule and ODR, each with BR_NAME
		// from TRI_MST; hireSeq and scheduleNo narrow the set unless they are -1.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_BROKERAGE_DTL> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , dtl.HIRE_SEQ ");
			sql.add(" , dtl.SCHEDULE_NO ");
			sql.add(" , dtl.BROKERAGE_SEQ ");
			sql.add(" , dtl.BR_CODE ");
			sql.add(" , tri.TRI_NAME_S AS BR_NAME ");
			sql.add(" , dtl.BR ");
			sql.add(" , dtl.BR_UNIT ");
			sql.add(" , dtl.BR_AMOUNT ");
			sql.add(" , dtl.DEN_DATE ");
			sql.add(" , dtl.DEN_NO ");
			sql.add(" , dtl.RMK ");
			sql.add(" , dtl.ODR ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			sql.add(" FROM TC_CTRT_BROKERAGE_DTL dtl ");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND  hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND  hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND  hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND  hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hdr.TRI_CODE = dtl.TRI_CODE ");
			sql.add(" LEFT JOIN TRI_MST tri ON tri.KAI_CODE = dtl.CMP_CODE ");
			sql.add("                      AND tri.TRI_CODE = dtl.BR_CODE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			if (condition.getHireSeq() != -1) {
				sql.add(" AND   dtl.HIRE_SEQ = ? ", condition.getHireSeq());
			}
			if (condition.getScheduleNo() != -1) {
				sql.add(" AND   dtl.SCHEDULE_NO = ? ", condition.getScheduleNo());
			}
			sql.add(" ORDER BY ");
			sql.add("   dtl.HIRE_SEQ ");
			sql.add(" , dtl.SCHEDULE_NO ");
			sql.add(" , dtl.ODR ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_BROKERAGE_DTL(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getInvoiceScheduleList(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition,
	 *      boolean)
	 */
	@Override
	public List<TC_CTRT_SCHEDULE_DTL> getInvoiceScheduleList(TcContractSearchCondition condition, boolean isSearchDone)
		throws TException {

		// Lists schedule rows that can be put on a slip. It requires DEL_FLG = 0, so flagged rows
		// and NULL-flag rows are both left out, and it inner-joins the vessel and customer
		// masters, which drops rows that have no master entry. Item names are not looked up and
		// come back as NULL.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , ves.VESSEL_NAME_S AS VSL_NAME ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , tri.TRI_NAME_S AS TRI_NAME ");
			sql.add(" , hdr.DEL_DATE ");
			sql.add(" , dtl.HIRE_SEQ ");
			sql.add(" , dtl.SCHEDULE_NO ");
			sql.add(" , dtl.COUNT_NO ");
			sql.add(" , dtl.DUE_DATE ");
			sql.add(" , dtl.STR_DATE ");
			sql.add(" , dtl.END_DATE ");
			sql.add(" , dtl.DAYS ");
			sql.add(" , dtl.HIRE_RATE ");
			sql.add(" , dtl.BBC_RATE ");
			sql.add(" , dtl.SM_RATE ");
			sql.add(" , dtl.HIRE ");
			sql.add(" , dtl.ADD_COMM ");
			sql.add(" , dtl.BROKERAGE ");
			sql.add(" , dtl.CVE ");
			sql.add(" , dtl.BBC_HIRE ");
			sql.add(" , dtl.SM_FEE ");
			sql.add(" , dtl.HIRE_ITEM      AS HIRE_ITEM_CODE ");
			sql.add(" , NULL               AS HIRE_ITEM_NAME ");
			sql.add(" , dtl.BBC_HIRE_ITEM  AS BBC_HIRE_ITEM_CODE ");
			sql.add(" , NULL               AS BBC_HIRE_ITEM_NAME ");
			sql.add(" , dtl.SM_FEE_ITEM    AS SM_FEE_ITEM_CODE ");
			sql.add(" , NULL               AS SM_FEE_ITEM_NAME ");
			sql.add(" , dtl.ADD_COMM_ITEM  AS ADD_COMM_ITEM_CODE ");
			sql.add(" , NULL               AS ADD_COMM_ITEM_NAME ");
			sql.add(" , dtl.CVE_ITEM       AS CVE_ITEM_CODE ");
			sql.add(" , NULL               AS CVE_ITEM_NAME ");
			sql.add(" , dtl.DEN_DATE ");
			sql.add(" , dtl.DEN_NO ");
			sql.add(" , dtl.RMK ");
			sql.add(" , dtl.ODR ");
			sql.add(" , dtl.AUTO_FLG ");
			sql.add(" , dtl.DEL_FLG ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			sql.add(" , hdr.HIRE_TYPE ");
			sql.add(" , hdr.CUR_CODE ");
			// ROW_TYPE and HIRE_ODR are constants because this list is not tied to hire-row
			// revisions; they exist only so the shared mapper finds its labels.
			sql.add(" , ? AS ROW_TYPE ", 0);
			sql.add(" , 0 AS HIRE_ODR ");
			sql.add(" FROM TC_CTRT_SCHEDULE_DTL dtl ");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hdr.TRI_CODE = dtl.TRI_CODE ");
			sql.add(" INNER JOIN CM_VESSEL_MST ves ON ves.KAI_CODE    = dtl.CMP_CODE ");
			sql.add("                             AND ves.VESSEL_CODE = dtl.VSL_CODE ");
			sql.add(" INNER JOIN TRI_MST tri ON tri.KAI_CODE = dtl.CMP_CODE ");
			sql.add("                       AND tri.TRI_CODE = dtl.TRI_CODE ");

			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   dtl.DEL_FLG = ? ", 0);
			sql.add(getWhereSql(condition));

			if (condition.getHireSeq() != -1) {
				sql.add(" AND   dtl.HIRE_SEQ = ? ", condition.getHireSeq());
			}
			// As in getTC_CTRT_SCHEDULE_DTL, a single hireSeq and a hireSeqList are ANDed when
			// both are given.
			if (condition.getHireSeqList() != null && !condition.getHireSeqList().isEmpty()) {
				sql.add(" AND   dtl.HIRE_SEQ IN ").addIntInStatement(condition.getHireSeqList());
			}
			if (condition.getScheduleNo() != -1) {
				sql.add(" AND   dtl.SCHEDULE_NO = ? ", condition.getScheduleNo());
			}
			// dueDate matches one exact due date. scheduleFrom, just below, matches periods that
			// contain it with both ends included, so a period ending on that day is still listed.
			if (!Util.isNullOrEmpty(condition.getDueDate())) {
				sql.add(" AND   dtl.DUE_DATE = ? ", condition.getDueDate());
			}
			if (!Util.isNullOrEmpty(condition.getScheduleFrom())) {
				sql.adt(" AND   dtl.STR_DATE <= ? ", condition.getScheduleFrom());
				sql.adt(" AND   dtl.END_DATE >= ? ", condition.getScheduleFrom());
			}
			// Unless isSearchDone is set, only unlinked rows are offered, plus the rows already on
			// the slip named by scheduleDenNo, so reopening that slip still shows its own rows.
			// Example: rows are linked to slip A, to slip B, or to none. With scheduleDenNo A the
			// result holds the A rows and the unlinked ones; without it, only the unlinked ones.
			// With isSearchDone true, no slip filter is added.
			if (!isSearchDone) {
				sql.add(" AND   ( dtl.DEN_NO IS NULL ");
				if (!Util.isNullOrEmpty(condition.getScheduleDenNo())) {
					sql.add(" OR dtl.DEN_NO = ? ", condition.getScheduleDenNo());
				}
				sql.add("       ) ");
			}
			// Rows are sorted by the full contract key first, so the rows of one contract sit
			// together, then in due order within each contract.
			sql.add(" ORDER BY ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , dtl.COUNT_NO ");
			sql.add(" , dtl.DUE_DATE ");
			sql.add(" , dtl.STR_DATE ");
			sql.add(" , dtl.ODR ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_SCHEDULE_DTL(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getInvoiceBunkerList(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition,
	 *      java.lang.String)
	 */
	@Override
	public List<TC_CTRT_BUNKER> getInvoiceBunkerList(TcContractSearchCondition condition, String slipNo)
		throws TException {

		// Lists bunker rows that can go on the slip slipNo. Depending on the row's DIVISION, the
		// header's delivery or redelivery slip column must be empty or already equal to slipNo.
		Connection conn = DBUtil.getConnection();
		List<TC_CTRT_BUNKER> list = new ArrayList<>();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , dtl.DIVISION ");
			sql.add(" , dtl.BUNKER_TYPE ");
			sql.add(" , dtl.BUNKER_SEQ ");
			sql.add(" , dtl.PRICE ");
			sql.add(" , dtl.QUANTITY ");
			sql.add(" , dtl.UNIT ");
			sql.add(" , dtl.AMOUNT ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			sql.add(" , hdr.DEL_DATE ");
			sql.add(" , hdr.REDEL_DATE ");
			sql.add(" FROM TC_CTRT_BUNKER dtl");
			sql.add(" INNER JOIN TC_CTRT_HDR hdr ");
			sql.add("   ON  hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND  hdr.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND  hdr.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND  hdr.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND  hdr.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hdr.TRI_CODE = dtl.TRI_CODE ");

			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));
			// These two flags drop a whole division. Combined with deliveryDivision they can
			// exclude every row, for example when deliveryDivision is the BOD value and BOD is
			// also excluded.
			if (condition.isExcludedBODSlipDone()) {
				sql.add(" AND   dtl.DIVISION <> ? ", TCDeliveryDivision.BOD.value);
			}
			if (condition.isExcludedBORSlipDone()) {
				sql.add(" AND   dtl.DIVISION <> ? ", TCDeliveryDivision.BOR.value);
			}
			if (condition.getDeliveryDivision() != -1) {
				sql.add(" AND   dtl.DIVISION = ? ", condition.getDeliveryDivision());
			}
			if (!Util.isNullOrEmpty(condition.getBunkerType())) {
				sql.add(" AND   dtl.BUNKER_TYPE = ? ", condition.getBunkerType());
			}
			if (condition.getBunkerSeq() != -1) {
				sql.add(" AND   dtl.BUNKER_SEQ = ? ", condition.getBunkerSeq());
			}

			// 既に紐づいている伝票が存在しないデータか、紐づいている伝票番号と設定されている伝票番号が一致するデータのみ
			sql.add(" AND  (CASE dtl.DIVISION ");
			// BOD rows pass only when the header's DEL_DEN_NO is NULL or, if slipNo is given,
			// equal to it; BOR rows test REDEL_DEN_NO the same way; any other DIVISION falls to
			// ELSE 0 and is dropped. Example: the header's DEL_DEN_NO is slip A. With slipNo A its
			// BOD rows stay; with slipNo B, or with no slipNo, they are dropped.
			sql.add("        WHEN ? THEN ", TCDeliveryDivision.BOD.value);
			sql.add("            CASE WHEN hdr.DEL_DEN_NO IS NULL ");
			// With an empty slipNo the OR branch is left out, so only headers with no delivery
			// slip qualify.
			if (!Util.isNullOrEmpty(slipNo)) {
				sql.add("                  OR hdr.DEL_DEN_NO = ? ", slipNo);
			}
			sql.add("                      THEN 1 ELSE 0 END ");
			sql.add("        WHEN ? THEN ", TCDeliveryDivision.BOR.value);
			sql.add("            CASE WHEN hdr.REDEL_DEN_NO IS NULL ");
			if (!Util.isNullOrEmpty(slipNo)) {
				sql.add("                  OR hdr.REDEL_DEN_NO = ? ", slipNo);
			}
			sql.add("                      THEN 1 ELSE 0 END ");
			sql.add("        ELSE 0 ");
			sql.add("      END) = 1 ");

			sql.add(" ORDER BY ");
			sql.add("   dtl.DIVISION ");
			sql.add(" , dtl.BUNKER_SEQ ");
			sql.add(" , dtl.BUNKER_TYPE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mappingTC_CTRT_BUNKER(rs));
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
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getCode(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public String getCode(TcContractSearchCondition condition) throws TException {

		// Returns the KAI_CODE of the first header the condition matches, or null when none
		// matches. The query has no ORDER BY, so when several headers match, the row returned is
		// whichever the database yields first.
		Connection conn = DBUtil.getConnection();
		String strKaiCode = null;
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("   KAI_CODE ");
			sql.add(" FROM TC_CTRT_HDR hdr ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Only the first row is read, even when the condition matches several headers.
			if (rs.next()) {
				strKaiCode = rs.getString("KAI_CODE");
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return strKaiCode;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#getMinDuedateDtl(jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE)
	 */
	@Override
	public TC_CTRT_SCHEDULE_DTL getMinDuedateDtl(TC_CTRT_HIRE bean) throws TException {

		Connection conn = DBUtil.getConnection();
		// Starts with an empty bean, so the method returns an object rather than null when the
		// query finds no row; callers tell that case apart only by the bean's contents.
		TC_CTRT_SCHEDULE_DTL dtl = createTC_CTRT_SCHEDULE_DTL();
		try {
			SQLCreator sql = new SQLCreator();
			// Returns the slip-linked schedule rows of one hire line, but with DUE_DATE and
			// COUNT_NO replaced by those of the earliest unlinked schedule from that hire line
			// onward; the bean keeps the last row by SCHEDULE_NO.
			sql.add(" SELECT ");
			sql.add("   dtl.KAI_CODE ");
			sql.add(" , dtl.CNT_TYPE ");
			sql.add(" , dtl.CNT_NO ");
			sql.add(" , dtl.CMP_CODE ");
			sql.add(" , dtl.VSL_CODE ");
			sql.add(" , NULL AS VSL_NAME ");
			sql.add(" , dtl.TRI_CODE ");
			sql.add(" , NULL AS TRI_NAME ");
			sql.add(" , dtl.HIRE_SEQ ");
			sql.add(" , dtl.SCHEDULE_NO ");
			// COUNT_NO and DUE_DATE come from the derived tables bb and aa rather than from dtl;
			// every other column describes the linked row itself.
			sql.add(" , bb.COUNT_NO ");
			sql.add(" , aa.DUE_DATE ");
			sql.add(" , dtl.STR_DATE ");
			sql.add(" , dtl.END_DATE ");
			sql.add(" , dtl.DAYS ");
			sql.add(" , dtl.HIRE_RATE ");
			sql.add(" , dtl.BBC_RATE ");
			sql.add(" , dtl.SM_RATE ");
			sql.add(" , dtl.HIRE ");
			sql.add(" , dtl.ADD_COMM ");
			sql.add(" , dtl.BROKERAGE ");
			sql.add(" , dtl.CVE ");
			sql.add(" , dtl.BBC_HIRE ");
			sql.add(" , dtl.SM_FEE ");
			sql.add(" , dtl.HIRE_ITEM      AS HIRE_ITEM_CODE ");
			sql.add(" , hiritm.ITEM_NAME_S AS HIRE_ITEM_NAME ");
			sql.add(" , dtl.BBC_HIRE_ITEM  AS BBC_HIRE_ITEM_CODE ");
			sql.add(" , bbcitm.ITEM_NAME_S AS BBC_HIRE_ITEM_NAME ");
			sql.add(" , dtl.SM_FEE_ITEM    AS SM_FEE_ITEM_CODE ");
			sql.add(" , smfitm.ITEM_NAME_S AS SM_FEE_ITEM_NAME ");
			sql.add(" , dtl.ADD_COMM_ITEM  AS ADD_COMM_ITEM_CODE ");
			sql.add(" , comitm.ITEM_NAME_S AS ADD_COMM_ITEM_NAME ");
			sql.add(" , dtl.CVE_ITEM       AS CVE_ITEM_CODE ");
			sql.add(" , cveitm.ITEM_NAME_S AS CVE_ITEM_NAME ");
			sql.add(" , dtl.DEN_DATE ");
			sql.add(" , dtl.DEN_NO ");
			sql.add(" , dtl.RMK ");
			sql.add(" , dtl.ODR ");
			sql.add(" , dtl.AUTO_FLG ");
			sql.add(" , dtl.DEL_FLG ");
			sql.add(" , dtl.SHR_KBN ");
			sql.add(" , dtl.SHR_PRG_ID ");
			sql.add(" , dtl.SHR_USR_ID ");
			sql.add(" , dtl.INP_DATE ");
			sql.add(" , dtl.UPD_DATE ");
			sql.add(" , dtl.PRG_ID ");
			sql.add(" , dtl.USR_ID ");
			// HIRE_TYPE and CUR_CODE are selected as NULL because no header is joined; the
			// mapper's HIRE_TYPE guard keeps that NULL from becoming 0.
			sql.add(" , NULL               AS HIRE_TYPE ");
			sql.add(" , NULL               AS CUR_CODE ");
			sql.add(" , CASE WHEN hire.REVISE_SEQ > 0 THEN ? ", 1);
			sql.add("        WHEN ford.REVISE_SEQ > 0 THEN ? ", 2);
			sql.add("        ELSE ? ", 0);
			sql.add("   END AS ROW_TYPE ");
			sql.add(" , hire.ODR AS HIRE_ODR ");
			sql.add(" FROM TC_CTRT_SCHEDULE_DTL dtl ");
			// An INNER JOIN on the hire row, so a schedule row whose hire line is missing is not
			// returned.
			sql.add(" INNER JOIN TC_CTRT_HIRE hire ");
			sql.add("   ON hire.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND hire.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND hire.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND hire.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND hire.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND hire.TRI_CODE = dtl.TRI_CODE ");
			sql.add("  AND hire.HIRE_SEQ = dtl.HIRE_SEQ ");

			sql.add(" LEFT JOIN TC_CTRT_HIRE ford ");
			sql.add("   ON ford.KAI_CODE = hire.KAI_CODE ");
			sql.add("  AND ford.CNT_TYPE = hire.CNT_TYPE ");
			sql.add("  AND ford.CNT_NO   = hire.CNT_NO ");
			sql.add("  AND ford.CMP_CODE = hire.CMP_CODE ");
			sql.add("  AND ford.VSL_CODE = hire.VSL_CODE ");
			sql.add("  AND ford.TRI_CODE = hire.TRI_CODE ");
			sql.add("  AND ford.REVISE_SEQ = hire.HIRE_SEQ ");

			sql.add(" LEFT OUTER JOIN TC_ITEM_MST hiritm ON hiritm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                   AND hiritm.ITEM_CODE = dtl.HIRE_ITEM ");
			sql.add(" LEFT OUTER JOIN TC_ITEM_MST bbcitm ON bbcitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                   AND bbcitm.ITEM_CODE = dtl.BBC_HIRE_ITEM ");
			sql.add(" LEFT OUTER JOIN TC_ITEM_MST smfitm ON smfitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                   AND smfitm.ITEM_CODE = dtl.SM_FEE_ITEM ");
			sql.add(" LEFT OUTER JOIN TC_ITEM_MST comitm ON comitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                   AND comitm.ITEM_CODE = dtl.ADD_COMM_ITEM ");
			sql.add(" LEFT OUTER JOIN TC_ITEM_MST cveitm ON cveitm.KAI_CODE  = dtl.CMP_CODE ");
			sql.add("                                   AND cveitm.ITEM_CODE = dtl.CVE_ITEM ");
			// aa finds the earliest DUE_DATE among unlinked schedule rows of this contract with a
			// HIRE_SEQ at or above the given one. Grouping by the contract key makes it yield at
			// most one row. Its KAI_CODE filter uses getCompanyCode(), while the outer query uses
			// bean.getKAI_CODE(); because the two are joined on KAI_CODE, rows come back only when
			// both values are equal.
			sql.add(" INNER JOIN ( SELECT  ");
			sql.add("                    a.KAI_CODE ");
			sql.add("                  , a.CNT_TYPE ");
			sql.add("                  , a.CNT_NO ");
			sql.add("                  , a.CMP_CODE ");
			sql.add("                  , a.VSL_CODE ");
			sql.add("                  , a.TRI_CODE ");
			sql.add("                  , MIN(a.DUE_DATE) AS DUE_DATE ");
			sql.add("              FROM TC_CTRT_SCHEDULE_DTL a ");
			sql.add("              WHERE 1 = 1 ");
			sql.add("              AND   a.KAI_CODE = ? ", getCompanyCode());
			sql.add("              AND   a.CNT_TYPE = ? ", bean.getCNT_TYPE());
			sql.add("              AND   a.CNT_NO   = ? ", bean.getCNT_NO());
			sql.add("              AND   a.CMP_CODE = ? ", bean.getCMP_CODE());
			sql.add("              AND   a.VSL_CODE = ? ", bean.getVSL_CODE());
			sql.add("              AND   a.TRI_CODE = ? ", bean.getTRI_CODE());
			sql.add("              AND   a.HIRE_SEQ >= ? ", bean.getHIRE_SEQ());
			sql.add("              AND   a.DEN_NO IS NULL ");
			sql.add("              GROUP BY ");
			sql.add("                    a.KAI_CODE ");
			sql.add("                  , a.CNT_TYPE ");
			sql.add("                  , a.CNT_NO ");
			sql.add("                  , a.CMP_CODE ");
			sql.add("                  , a.VSL_CODE ");
			sql.add("                  , a.TRI_CODE ");
			sql.add("            ) aa ");
			sql.add("   ON aa.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND aa.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND aa.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND aa.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND aa.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND aa.TRI_CODE = dtl.TRI_CODE ");

			// bb lists the distinct DUE_DATE and COUNT_NO pairs of the same unlinked rows. Joined
			// on aa's DUE_DATE, it supplies the COUNT_NO of the earliest unlinked schedule; two
			// COUNT_NO values on that date would double every output row.
			sql.add(" INNER JOIN ( SELECT DISTINCT  ");
			sql.add("                    a.KAI_CODE ");
			sql.add("                  , a.CNT_TYPE ");
			sql.add("                  , a.CNT_NO ");
			sql.add("                  , a.CMP_CODE ");
			sql.add("                  , a.VSL_CODE ");
			sql.add("                  , a.TRI_CODE ");
			sql.add("                  , a.DUE_DATE ");
			sql.add("                  , a.COUNT_NO ");
			sql.add("              FROM TC_CTRT_SCHEDULE_DTL a ");
			sql.add("              WHERE 1 = 1 ");
			sql.add("              AND   a.KAI_CODE = ? ", getCompanyCode());
			sql.add("              AND   a.CNT_TYPE = ? ", bean.getCNT_TYPE());
			sql.add("              AND   a.CNT_NO   = ? ", bean.getCNT_NO());
			sql.add("              AND   a.CMP_CODE = ? ", bean.getCMP_CODE());
			sql.add("              AND   a.VSL_CODE = ? ", bean.getVSL_CODE());
			sql.add("              AND   a.TRI_CODE = ? ", bean.getTRI_CODE());
			sql.add("              AND   a.HIRE_SEQ >= ? ", bean.getHIRE_SEQ());
			sql.add("              AND   a.DEN_NO IS NULL ");
			sql.add("            ) bb ");
			sql.add("   ON bb.KAI_CODE = dtl.KAI_CODE ");
			sql.add("  AND bb.CNT_TYPE = dtl.CNT_TYPE ");
			sql.add("  AND bb.CNT_NO   = dtl.CNT_NO ");
			sql.add("  AND bb.CMP_CODE = dtl.CMP_CODE ");
			sql.add("  AND bb.VSL_CODE = dtl.VSL_CODE ");
			sql.add("  AND bb.TRI_CODE = dtl.TRI_CODE ");
			sql.add("  AND bb.DUE_DATE = aa.DUE_DATE ");

			// The outer rows are this hire line's schedules that already carry a slip number.
			// Example: hire 2 has schedules 1 and 2 linked, and schedules 3 and 4 unlinked with
			// due dates D3 before D4; hire 3 has an unlinked schedule due D5, later than D3. aa
			// gives D3 and bb gives schedule 3's COUNT_NO, so the result is schedule 2's row
			// carrying D3 and that COUNT_NO. If no schedule of hire 2 is linked, the empty bean is
			// returned.
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   dtl.KAI_CODE = ? ", bean.getKAI_CODE());
			sql.add(" AND   dtl.CNT_TYPE = ? ", bean.getCNT_TYPE());
			sql.add(" AND   dtl.CNT_NO   = ? ", bean.getCNT_NO());
			sql.add(" AND   dtl.CMP_CODE = ? ", bean.getCMP_CODE());
			sql.add(" AND   dtl.VSL_CODE = ? ", bean.getVSL_CODE());
			sql.add(" AND   dtl.TRI_CODE = ? ", bean.getTRI_CODE());
			sql.add(" AND   dtl.HIRE_SEQ = ? ", bean.getHIRE_SEQ());
			sql.add(" AND   dtl.DEN_NO IS NOT NULL ");

			sql.add(" ORDER BY dtl.SCHEDULE_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Each row overwrites dtl, so after the loop it holds the row with the highest
			// SCHEDULE_NO.
			while (rs.next()) {
				dtl = mappingTC_CTRT_SCHEDULE_DTL(rs);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return dtl;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param condition
	 * @return 共通WHERE句
	 */
	protected SQLCreator getWhereSql(TcContractSearchCondition condition) {
		// Builds only AND fragments on the alias hdr, with no leading WHERE, so a caller must
		// write WHERE 1 = 1 first and alias TC_CTRT_HDR as hdr; every query in this class does
		// both. An empty string or date, or a contract type of -1, switches that filter off, so an
		// empty condition yields a builder that adds nothing.
		SQLCreator sql = new SQLCreator();

		if (!Util.isNullOrEmpty(condition.getKaiCode())) {
			sql.add(" AND   hdr.KAI_CODE = ?", condition.getKaiCode());
		}
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add(" AND   hdr.CMP_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add(" AND   hdr.VSL_CODE = ?", condition.getVesselCode());
		}
		if (!Util.isNullOrEmpty(condition.getCustomerCode())) {
			sql.add(" AND   hdr.TRI_CODE = ?", condition.getCustomerCode());
		}
		if (!Util.isNullOrEmpty(condition.getContractNo())) {
			sql.add(" AND   hdr.CNT_NO   = ?", condition.getContractNo());
		}
		if (condition.getContractType() != -1) {
			sql.add(" AND   hdr.CNT_TYPE = ?", condition.getContractType());
		}
		// The delivery and redelivery ranges include both ends, and each bound applies alone when
		// the other is empty; a From date with no To date gives an open-ended range.
		if (!Util.isNullOrEmpty(condition.getDeliveryDateFrom())) {
			sql.adt(" AND   hdr.DEL_DATE >= ? ", condition.getDeliveryDateFrom());
		}
		if (!Util.isNullOrEmpty(condition.getDeliveryDateTo())) {
			sql.adt(" AND   hdr.DEL_DATE <= ? ", condition.getDeliveryDateTo());
		}
		if (!Util.isNullOrEmpty(condition.getBodSlipNo())) {
			sql.add(" AND   hdr.DEL_DEN_NO >= ? ", condition.getBodSlipNo());
		}
		if (!Util.isNullOrEmpty(condition.getRedeliveryDateFrom())) {
			sql.adt(" AND hdr.REDEL_DATE >= ?", condition.getRedeliveryDateFrom());
		}
		if (!Util.isNullOrEmpty(condition.getRedeliveryDateTo())) {
			sql.adt(" AND hdr.REDEL_DATE <= ?", condition.getRedeliveryDateTo());
		}
		if (!Util.isNullOrEmpty(condition.getBorSlipNo())) {
			sql.add(" AND   hdr.REDEL_DEN_NO >= ? ", condition.getBorSlipNo());
		}
		if (!Util.isNullOrEmpty(condition.getCurCode())) {
			sql.add(" AND   hdr.CUR_CODE = ? ", condition.getCurCode());
		}

		return sql;
	}

	/**
	 * 用船契約ヘッダのインスタンスを生成
	 * 
	 * @return 用船契約ヘッダのインスタンス
	 */
	protected TC_CTRT_HDR createTC_CTRT_HDR() {
		// mappingTC_CTRT_HDR calls this for every row, so a subclass that overrides it changes the
		// header type that each header query returns.
		return new TC_CTRT_HDR();
	}

	/**
	 * 用船契約バンカー明細のインスタンスを生成
	 * 
	 * @return 用船契約バンカー明細のインスタンス
	 */
	protected TC_CTRT_BUNKER createTC_CTRT_BUNKER() {
		// mappingTC_CTRT_BUNKER calls this for every bunker row read by getTC_CTRT_BUNKER and
		// getInvoiceBunkerList.
		return new TC_CTRT_BUNKER();
	}

	/**
	 * 用船契約条件明細のインスタンスを生成
	 * 
	 * @return 用船契約条件明細のインスタンス
	 */
	protected TC_CTRT_HIRE createTC_CTRT_HIRE() {
		// mappingTC_CTRT_HIRE calls this, so overriding it changes the hire bean type returned by
		// getTC_CTRT_HIRE.
		return new TC_CTRT_HIRE();
	}

	/**
	 * 用船契約ブローカレッジ明細のインスタンスを生成
	 * 
	 * @return 用船契約ブローカレッジ明細のインスタンス
	 */
	protected TC_CTRT_BROKERAGE createTC_CTRT_BROKERAGE() {
		// mappingTC_CTRT_BROKERAGE calls this for each row of getTC_CTRT_BROKERAGE.
		return new TC_CTRT_BROKERAGE();
	}

	/**
	 * 用船契約スケジュール明細のインスタンスを生成
	 * 
	 * @return 用船契約スケジュール明細のインスタンス
	 */
	protected TC_CTRT_SCHEDULE_DTL createTC_CTRT_SCHEDULE_DTL() {
		// Used both by mappingTC_CTRT_SCHEDULE_DTL and by getMinDuedateDtl, which needs an empty
		// bean as its default result.
		return new TC_CTRT_SCHEDULE_DTL();
	}

	/**
	 * 用船契約ブローカレッジ明細のインスタンスを生成
	 * 
	 * @return 用船契約ブローカレッジ明細オブジェクト
	 */
	protected TC_CTRT_BROKERAGE_DTL createTC_CTRT_BROKERAGE_DTL() {
		// mappingTC_CTRT_BROKERAGE_DTL calls this for each row of getTC_CTRT_BROKERAGE_DTL.
		return new TC_CTRT_BROKERAGE_DTL();
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#unlockHeader(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void unlockHeader(TcContractSearchCondition condition) throws TException {
		// Releases the claim on one header by clearing all three claim columns without checking
		// who holds it; SHR_KBN becomes NULL here, whereas the save methods set it to 0.
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_HDR SET ");
			sql.add("   SHR_KBN    = NULL ");
			sql.add(" , SHR_PRG_ID = NULL ");
			sql.add(" , SHR_USR_ID = NULL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE    = ? ", condition.getKaiCode());
			sql.add(" AND   CMP_CODE    = ? ", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE    = ? ", condition.getVesselCode());
			sql.add(" AND   TRI_CODE    = ? ", condition.getCustomerCode());
			sql.add(" AND   CNT_NO      = ? ", condition.getContractNo());
			sql.add(" AND   CNT_TYPE    = ? ", condition.getContractType());

			// DBUtil.execute is called without a connection argument, as in the other lock, unlock
			// and link methods, so this method neither opens nor closes a connection itself.
			DBUtil.execute(sql);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#unlockSchedule(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void unlockSchedule(TcContractSearchCondition condition) throws TException {
		// Clears the claim on the schedule rows of one contract; a hireSeq or scheduleNo of -1
		// widens the release to every hire line or every schedule.
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_SCHEDULE_DTL SET ");
			sql.add("   SHR_KBN    = NULL ");
			sql.add(" , SHR_PRG_ID = NULL ");
			sql.add(" , SHR_USR_ID = NULL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE    = ? ", condition.getKaiCode());
			sql.add(" AND   CMP_CODE    = ? ", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE    = ? ", condition.getVesselCode());
			sql.add(" AND   TRI_CODE    = ? ", condition.getCustomerCode());
			sql.add(" AND   CNT_NO      = ? ", condition.getContractNo());
			sql.add(" AND   CNT_TYPE    = ? ", condition.getContractType());
			if (condition.getHireSeq() != -1) {
				sql.add(" AND   HIRE_SEQ    = ? ", condition.getHireSeq());
			}
			if (condition.getScheduleNo() != -1) {
				sql.add(" AND   SCHEDULE_NO = ? ", condition.getScheduleNo());
			}

			DBUtil.execute(sql);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#unlockAll()
	 */
	@Override
	public void unlockAll() throws TException {
		// Releases every header and schedule claim that the current program and user hold in the
		// current company, matched by SHR_KBN = 1 and both IDs; claims held by other programs or
		// users are left untouched. Header rows are cleared before schedule rows.
		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_HDR SET ");
			sql.add("   SHR_KBN    = NULL ");
			sql.add(" , SHR_PRG_ID = NULL ");
			sql.add(" , SHR_USR_ID = NULL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE   = ?", getCompanyCode());
			sql.add(" AND   SHR_KBN    = ?", 1);
			sql.add(" AND   SHR_PRG_ID = ?", getProgramCode());
			sql.add(" AND   SHR_USR_ID = ?", getUserCode());

			DBUtil.execute(sql);

			sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_SCHEDULE_DTL SET ");
			sql.add("   SHR_KBN    = NULL ");
			sql.add(" , SHR_PRG_ID = NULL ");
			sql.add(" , SHR_USR_ID = NULL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE   = ?", getCompanyCode());
			sql.add(" AND   SHR_KBN    = ?", 1);
			sql.add(" AND   SHR_PRG_ID = ?", getProgramCode());
			sql.add(" AND   SHR_USR_ID = ?", getUserCode());

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#lockHeader(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void lockHeader(TcContractSearchCondition condition) throws TException {
		// checkLocked runs first and throws if the contract is claimed elsewhere, so the UPDATE
		// below, which sets SHR_KBN to 1 with the current program and user IDs, runs only when no
		// conflicting claim exists.
		try {
			// ロックチェック
			checkLocked(condition);

			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_HDR SET ");
			sql.add("   SHR_KBN    = ? ", 1);
			sql.add(" , SHR_PRG_ID = ? ", getProgramCode());
			sql.add(" , SHR_USR_ID = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE    = ? ", condition.getKaiCode());
			sql.add(" AND   CMP_CODE    = ? ", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE    = ? ", condition.getVesselCode());
			sql.add(" AND   TRI_CODE    = ? ", condition.getCustomerCode());
			sql.add(" AND   CNT_NO      = ? ", condition.getContractNo());
			sql.add(" AND   CNT_TYPE    = ? ", condition.getContractType());

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#lockSchedule(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition)
	 */
	@Override
	public void lockSchedule(TcContractSearchCondition condition) throws TException {
		// The claim check reads only TC_CTRT_HDR, so a claim held on schedule rows alone does not
		// stop this call from claiming them.
		try {
			// ロックチェック
			checkLocked(condition);

			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE TC_CTRT_SCHEDULE_DTL SET ");
			sql.add("   SHR_KBN    = ? ", 1);
			sql.add(" , SHR_PRG_ID = ? ", getProgramCode());
			sql.add(" , SHR_USR_ID = ? ", getUserCode());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND   KAI_CODE    = ? ", condition.getKaiCode());
			sql.add(" AND   CMP_CODE    = ? ", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE    = ? ", condition.getVesselCode());
			sql.add(" AND   TRI_CODE    = ? ", condition.getCustomerCode());
			sql.add(" AND   CNT_NO      = ? ", condition.getContractNo());
			sql.add(" AND   CNT_TYPE    = ? ", condition.getContractType());

			// A hireSeq or scheduleNo of -1 claims every hire line or every schedule of the
			// contract.
			if (condition.getHireSeq() != -1) {
				sql.add(" AND   HIRE_SEQ    = ? ", condition.getHireSeq());
			}
			if (condition.getScheduleNo() != -1) {
				sql.add(" AND   SCHEDULE_NO = ? ", condition.getScheduleNo());
			}

			DBUtil.execute(sql);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ロックされているか?<br>
	 * 
	 * @param condition
	 * @throws TException
	 */
	protected void checkLocked(TcContractSearchCondition condition) throws TException {

		// コネクション取得
		Connection conn = DBUtil.getConnection();

		try {
			// The table lock uses SHARE ROW EXCLUSIVE mode with NOWAIT, so a second session
			// running the same check fails at once instead of waiting in a queue; the lock belongs
			// to this method's own connection.
			try {
				// テーブルロック
				DBUtil.execute(conn, "LOCK TABLE TC_CTRT_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");

			} catch (TException e) {
				// 既に他者がロックしているとき
				throw new TException("W01133"); // 排他制御エラーが発生しました。
			}

			// Looks for a claim on this contract, meaning SHR_KBN = 1, held by another program or
			// by another user. A claim held by the same program and the same user fails both
			// tests, so it is not a conflict and the caller can claim its own row again.
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("    SHR_KBN ");
			sql.add("  , SHR_PRG_ID ");
			sql.add("  , SHR_USR_ID ");
			sql.add(" FROM TC_CTRT_HDR ");
			sql.add(" WHERE 1 = 1 ");

			// AND binds tighter than OR, so the group reads as another program OR another user;
			// the parentheses keep the key filters below applying to both branches.
			sql.add(" AND   ( ");
			// 他プログラムがロックしていたとき
			sql.add("          SHR_PRG_ID IS NOT NULL   AND SHR_PRG_ID <> ? ", getProgramCode());
			// または、他ユーザがロックしていたとき
			sql.add("       OR SHR_USR_ID IS NOT NULL   AND SHR_USR_ID <> ? ", getUserCode());
			sql.add("       ) ");

			sql.add(" AND   KAI_CODE = ? ", condition.getKaiCode());
			sql.add(" AND   CMP_CODE = ? ", condition.getCompanyCode());
			sql.add(" AND   VSL_CODE = ? ", condition.getVesselCode());
			sql.add(" AND   TRI_CODE = ? ", condition.getCustomerCode());
			sql.add(" AND   CNT_NO   = ? ", condition.getContractNo());
			sql.add(" AND   CNT_TYPE = ? ", condition.getContractType());
			sql.add(" AND   SHR_KBN  = ? ", 1);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// The first matching row decides the message and ends the loop. Example with current
			// program P1 and user U1: a claim by P1 and U2 gives W01135, a claim by P2 and U1
			// gives I00036, and a claim by P2 and U2 also gives I00036.
			while (rs.next()) {
				if (Util.avoidNull(rs.getString("SHR_PRG_ID")).equals(getProgramCode())) {
					// 既に同じプログラムがロックしている
					throw new TException("W01135"); // プログラムは使用中です。
				}
				if (Util.avoidNull(rs.getString("SHR_USR_ID")).equals(getUserCode())) {
					// 既に同じユーザがロックしている
					throw new TException("I00036"); // 既に使われています
				}
				// 他プログラムかつ他ユーザがロックしている
				throw new TException("I00036"); // 既に使われています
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
	 * 伝票を消し込む
	 * 
	 * @param condition
	 * @throws TException
	 */
	@Override
	public void updateLinkedSchedule(TcContractSearchCondition condition) throws TException {
		// Links the schedule rows of one contract to a slip by writing DEN_NO and DEN_DATE from
		// the condition; with hireSeq and scheduleNo both -1, every schedule of the contract is
		// linked. There is no try block, so failures from DBUtil.execute reach the caller without
		// extra wrapping.
		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE TC_CTRT_SCHEDULE_DTL SET ");
		sql.add("   DEN_NO   = ? ", condition.getScheduleDenNo());
		sql.add(" , DEN_DATE = ? ", condition.getScheduleDenDate());
		sql.add(" , UPD_DATE = ? ", getNow());
		sql.add(" , PRG_ID   = ? ", getProgramCode());
		sql.add(" , USR_ID   = ? ", getUserCode());
		sql.add(" WHERE 1 = 1 ");
		sql.add(" AND   KAI_CODE    = ? ", condition.getKaiCode());
		sql.add(" AND   CMP_CODE    = ? ", condition.getCompanyCode());
		sql.add(" AND   VSL_CODE    = ? ", condition.getVesselCode());
		sql.add(" AND   TRI_CODE    = ? ", condition.getCustomerCode());
		sql.add(" AND   CNT_NO      = ? ", condition.getContractNo());
		sql.add(" AND   CNT_TYPE    = ? ", condition.getContractType());
		if (condition.getHireSeq() != -1) {
			sql.add(" AND   HIRE_SEQ    = ? ", condition.getHireSeq());
		}
		if (condition.getScheduleNo() != -1) {
			sql.add(" AND   SCHEDULE_NO = ? ", condition.getScheduleNo());
		}
		DBUtil.execute(sql);
	}

	/**
	 * 伝票の消し込みを解除する
	 * 
	 * @param condition
	 * @throws TException
	 */
	@Override
	public void updateUnlinkedSchedule(TcContractSearchCondition condition) throws TException {
		// Unlinks by slip rather than by contract: every schedule row in the company whose DEN_NO
		// and DEN_DATE equal the condition's values is cleared, across all contracts. Both values
		// must match, so a row carrying the same number with another date stays linked.
		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE TC_CTRT_SCHEDULE_DTL SET ");
		sql.add("   DEN_NO   = NULL ");
		sql.add(" , DEN_DATE = NULL ");
		sql.add(" , UPD_DATE = ? ", getNow());
		sql.add(" , PRG_ID   = ? ", getProgramCode());
		sql.add(" , USR_ID   = ? ", getUserCode());
		sql.add(" WHERE 1 = 1 ");
		sql.add(" AND   KAI_CODE = ? ", condition.getKaiCode());
		sql.add(" AND   DEN_NO   = ? ", condition.getScheduleDenNo());
		sql.add(" AND   DEN_DATE = ? ", condition.getScheduleDenDate());
		DBUtil.execute(sql);
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#updateLinkedBunker(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition,
	 *      java.lang.String, java.util.Date)
	 */
	@Override
	public void updateLinkedBunker(TcContractSearchCondition condition, String slipNo, Date slipDate)
		throws TException {
		// Writes slipNo and slipDate into either the delivery or the redelivery slip columns of
		// the header; the condition's bodSlipNo or borSlipNo only chooses which pair. The SET list
		// forms valid SQL only when exactly one of the two is non-empty, because the fragment
		// after them begins with a comma.
		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE TC_CTRT_HDR SET ");
		if (!Util.isNullOrEmpty(condition.getBodSlipNo())) {
			sql.add("   DEL_DEN_NO   = ? ", slipNo);
			sql.add(" , DEL_DEN_DATE = ? ", slipDate);
		}
		if (!Util.isNullOrEmpty(condition.getBorSlipNo())) {
			sql.add("   REDEL_DEN_NO   = ? ", slipNo);
			sql.add(" , REDEL_DEN_DATE = ? ", slipDate);
		}
		sql.add(" , UPD_DATE     = ? ", getNow());
		sql.add(" , PRG_ID       = ? ", getProgramCode());
		sql.add(" , USR_ID       = ? ", getUserCode());
		sql.add(" WHERE 1 = 1 ");
		sql.add(" AND   KAI_CODE    = ? ", condition.getKaiCode());
		sql.add(" AND   CMP_CODE    = ? ", condition.getCompanyCode());
		sql.add(" AND   VSL_CODE    = ? ", condition.getVesselCode());
		sql.add(" AND   TRI_CODE    = ? ", condition.getCustomerCode());
		sql.add(" AND   CNT_NO      = ? ", condition.getContractNo());
		sql.add(" AND   CNT_TYPE    = ? ", condition.getContractType());
		DBUtil.execute(sql);
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.contract.TCContractDao#updateUnlinkedBunker(jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition,
	 *      java.lang.String, java.util.Date)
	 */
	@Override
	public void updateUnlinkedBunker(TcContractSearchCondition condition, String slipNo, Date slipDate)
		throws TException {
		// Clears the slip wherever it is linked: the first UPDATE empties delivery slip columns
		// equal to slipNo and slipDate, and the second empties the redelivery pair, each across
		// all headers of the company. Both always run, so one call releases a slip linked on
		// either side, and a header matching neither pair is left untouched.
		SQLCreator sql = new SQLCreator();
		sql.add(" UPDATE TC_CTRT_HDR SET ");
		sql.add("   DEL_DEN_NO   = NULL ");
		sql.add(" , DEL_DEN_DATE = NULL ");
		sql.adt(" , UPD_DATE     = ? ", getNow());
		sql.add(" , PRG_ID       = ? ", getProgramCode());
		sql.add(" , USR_ID       = ? ", getUserCode());
		sql.add(" WHERE 1 = 1 ");
		sql.add(" AND   KAI_CODE     = ? ", condition.getKaiCode());
		sql.add(" AND   DEL_DEN_NO   = ? ", slipNo);
		sql.add(" AND   DEL_DEN_DATE = ? ", slipDate);
		DBUtil.execute(sql);

		sql = new SQLCreator();
		sql.add(" UPDATE TC_CTRT_HDR SET ");
		sql.add("   REDEL_DEN_NO   = NULL ");
		sql.add(" , REDEL_DEN_DATE = NULL ");
		sql.adt(" , UPD_DATE       = ? ", getNow());
		sql.add(" , PRG_ID         = ? ", getProgramCode());
		sql.add(" , USR_ID         = ? ", getUserCode());
		sql.add(" WHERE 1 = 1 ");
		sql.add(" AND   KAI_CODE       = ? ", condition.getKaiCode());
		sql.add(" AND   REDEL_DEN_NO   = ? ", slipNo);
		sql.add(" AND   REDEL_DEN_DATE = ? ", slipDate);
		DBUtil.execute(sql);
	}
}

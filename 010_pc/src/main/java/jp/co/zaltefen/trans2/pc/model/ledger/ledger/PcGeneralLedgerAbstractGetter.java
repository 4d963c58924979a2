/*
 * Base for ledger getters. get fills T_PC_BALANCE_WORK through BalanceGetter and then lets the
 * subclass's getBook read it, so the work table is refreshed before every getBook.
 * getBalanceGetterCondition copies the request's filters one-to-one, switches on detail occurrence
 * retrieval, and marks an initial run when the from-date is day 1 of fiscal month 1.
 * getSegmentColumnName and getSegmentJoinSql give matching SELECT expressions and LEFT OUTER JOINs
 * per segment angle for subclass SQL. getHeader maps the shared header columns, while mapping and
 * getDetail are left to subclasses.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import java.sql.ResultSet;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 入金/未消込得意先出力の抽象クラス
 */
public abstract class PcGeneralLedgerAbstractGetter extends TModel implements PcGeneralLedgerGetter {

	/**
	 * The order is fixed, setData before getBook, because getBook's queries read the work table
	 * that setData fills.
	 */
	public PcGeneralLedgerBook get(PcGeneralLedgerGetterCondition condition) throws TException {

		// T_PC_BALANCE_WORKに情報をセット
		setData(condition);

		PcGeneralLedgerBook book = getBook(condition);
		return book;
	}

	/**
	 * T_PC_BALANCE_WORKに情報をセット
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void setData(PcGeneralLedgerGetterCondition condition) throws TException {

		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
		bg.setBalance(bgc);
	}

	/**
	 * BalanceGetterの条件作成
	 * 
	 * @param condition
	 * @return BalanceGetterCondition
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(PcGeneralLedgerGetterCondition condition) {
		BalanceGetterCondition bgc = new BalanceGetterCondition();
		bgc.setCompany(condition.getCompany());
		bgc.setPcAccountConfig(condition.getPcAccountConfig());
		// The dates go to the balance condition exactly as given, with no first-date or last-date
		// adjustment.
		bgc.setDateFrom(condition.getDateFrom());
		bgc.setDateTo(condition.getDateTo());
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		bgc.setPcCompanyCode(condition.getPcCompanyCode());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setPcItemOrganization(condition.getPcItemOrganization());
		bgc.setItemFrom(condition.getItemFrom());
		bgc.setItemTo(condition.getItemTo());
		bgc.setOptionalItems(condition.getOptionalItems());
		bgc.setSegmentAngleSearchConditions(condition.getSegmentAngleSearchConditions());
		bgc.setConSwk(condition.isConSwk());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		bgc.setDetailOccurGet(true); // 変動部取得

		// 初回
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		// Both parts must hold. Fiscal month 1 on day 1 gives true; fiscal month 1 on day 15, or
		// day 1 of fiscal month 2, gives false.
		bgc.setInitial(fiscalMonthFrom == 1 && DateUtil.getDay(condition.getDateFrom()) == 1);

		bgc.setItemSum(false);
		return bgc;
	}

	/**
	 * 仕訳情報取得
	 * 
	 * @param condition
	 * @return 仕訳情報
	 */
	abstract PcGeneralLedgerBook getBook(PcGeneralLedgerGetterCondition condition) throws TException;

	/**
	 * 値をセグメントカラムに設定
	 * 
	 * @param segmentAngle
	 * @return カラム名
	 */
	protected String getSegmentColumnName(SegmentAngle segmentAngle) {

		// Each name expression uses the alias that getSegmentJoinSql joins for the same angle, so
		// the two must be called with the same angle. NONE yields the SQL literal NULL so the
		// select list keeps its column.
		if (SegmentAngle.NONE == segmentAngle) {
			return "NULL";
		} else if (SegmentAngle.CUSTOMER == segmentAngle) {// 得意先
			return "gtri.TRI_NAME";
		} else if (SegmentAngle.SEGMENT1 == segmentAngle) {
			return "gknr1.KNR_NAME_1";
		} else if (SegmentAngle.SEGMENT2 == segmentAngle) {
			return "gknr2.KNR_NAME_2";
		} else if (SegmentAngle.SEGMENT3 == segmentAngle) {
			return "gknr3.KNR_NAME_3";
		}
		return "";
	}

	/**
	 * セグメントカラムをJOINする
	 * 
	 * @param segmentAngle
	 * @param index
	 * @return segmentJoinSql
	 */
	protected String getSegmentJoinSql(SegmentAngle segmentAngle, int index) {
		// NONE adds no join, which matches the NULL column expression for that angle.
		if (SegmentAngle.NONE == segmentAngle) {
			return "";
		} else if (SegmentAngle.CUSTOMER == segmentAngle) {
			// 得意先
			StringBuilder segmentJoinSql = new StringBuilder();
			segmentJoinSql.append(" LEFT OUTER JOIN PC_TRI_MST gtri ");
			segmentJoinSql.append(" ON	tmp.KAI_CODE = gtri.KAI_CODE ");
			// index picks the work-table column; for example, index 2 joins tmp.GROUP2_CODE to the
			// customer code. The LEFT OUTER join keeps work rows with no master match and leaves
			// their name null.
			segmentJoinSql.append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gtri.TRI_CODE ");
			return segmentJoinSql.toString();
		} else if (SegmentAngle.SEGMENT1 == segmentAngle) {
			// セグメント１
			StringBuilder segmentJoinSql = new StringBuilder();
			// Segment masters are matched on company code plus the slot's GROUPn_CODE against that
			// table's KNR_CODE column.
			segmentJoinSql.append(" LEFT OUTER JOIN PC_SET1_MST gknr1 ");
			segmentJoinSql.append(" ON	tmp.KAI_CODE = gknr1.KAI_CODE ");
			segmentJoinSql.append(" AND	tmp.GROUP").append(Integer.toString(index))
				.append("_CODE = gknr1.KNR_CODE_1 ");
			return segmentJoinSql.toString();
		} else if (SegmentAngle.SEGMENT2 == segmentAngle) {
			// セグメント２
			StringBuilder segmentJoinSql = new StringBuilder();
			segmentJoinSql.append(" LEFT OUTER JOIN PC_SET2_MST gknr2 ");
			segmentJoinSql.append(" ON	tmp.KAI_CODE = gknr2.KAI_CODE ");
			segmentJoinSql.append(" AND	tmp.GROUP").append(Integer.toString(index))
				.append("_CODE = gknr2.KNR_CODE_2 ");
			return segmentJoinSql.toString();
		} else if (SegmentAngle.SEGMENT3 == segmentAngle) {
			// セグメント３
			StringBuilder segmentJoinSql = new StringBuilder();
			segmentJoinSql.append(" LEFT OUTER JOIN PC_SET3_MST gknr3 ");
			segmentJoinSql.append(" ON	tmp.KAI_CODE = gknr3.KAI_CODE ");
			segmentJoinSql.append(" AND	tmp.GROUP").append(Integer.toString(index))
				.append("_CODE = gknr3.KNR_CODE_3 ");
			return segmentJoinSql.toString();
		}
		return "";
	}

	/**
	 * @param condition
	 * @param rs
	 * @return 会社分ごとの仕訳情報
	 * @throws Exception
	 */
	protected abstract PcGeneralLedgerBook mapping(PcGeneralLedgerGetterCondition condition, ResultSet rs)
		throws Exception;

	/**
	 * @param rs
	 * @return header
	 * @throws Exception
	 */
	protected PcGeneralLedgerHeader getHeader(ResultSet rs) throws Exception {

		// This reads fourteen fixed column labels, so every subclass query must select all of them
		// under these names; otherwise getString throws SQLException.
		PcGeneralLedgerHeader header = new PcGeneralLedgerHeader();
		// The DEP_CODE and DEP_NAME columns fill the header's company code and name.
		header.setCompanyCode(rs.getString("DEP_CODE"));
		header.setCompanyName(rs.getString("DEP_NAME"));
		header.setItemCode(rs.getString("KMK_CODE"));
		header.setItemName(rs.getString("KMK_NAME"));
		header.setSubItemCode(rs.getString("HKM_CODE"));
		header.setSubItemName(rs.getString("HKM_NAME"));
		header.setDetailItemCode(rs.getString("UKM_CODE"));
		header.setDetailItemName(rs.getString("UKM_NAME"));
		header.setSegment1Code(rs.getString("GROUP1_CODE"));
		header.setSegment1Name(rs.getString("GROUP1_NAME"));
		header.setSegment2Code(rs.getString("GROUP2_CODE"));
		header.setSegment2Name(rs.getString("GROUP2_NAME"));
		header.setSegment3Code(rs.getString("GROUP3_CODE"));
		header.setSegment3Name(rs.getString("GROUP3_NAME"));
		return header;
	}

	/**
	 * @param rs
	 * @return detail
	 * @throws Exception
	 */
	protected abstract PcGeneralLedgerDetail getDetail(ResultSet rs) throws Exception;

}

/*
 * Builds the balance sheet book in two steps that must run in order. setData converts the
 * condition into a BalanceGetterCondition and hands it to BalanceGetter.setBalance. getBook then
 * queries T_PC_BALANCE_WORK joined with the item, department, sub-item, detail-item and currency
 * masters. The query yields rows for each department found in the work table crossed with each
 * displayed summary item, with amounts zero-filled where the work table has none. mapping walks
 * the ordered rows, opening a header whenever the department changes and turning each row into a
 * detail whose balance is previous balance plus occurrence.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 貸借対照表Getter
 */
public class PcBalanceSheetGetterImpl extends TModel implements PcBalanceSheetGetter {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetter#get(
	 *      jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition)
	 */
	@Override
	public PcBalanceSheetBook get(PcBalanceSheetGetterCondition condition) throws TException {

		// setData must come before getBook, because the query below reads T_PC_BALANCE_WORK after
		// the balance step has run for this same condition.
		setData(condition);

		PcBalanceSheetBook book = getBook(condition);

		return book;
	}

	/**
	 * 集計を行う
	 * 
	 * @param condition 検索条件
	 * @throws TException
	 */
	public void setData(PcBalanceSheetGetterCondition condition) throws TException {

		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

		bg.setBalance(bgc);

	}

	/**
	 * 残高取得検索条件取得
	 * 
	 * @param condition 検索条件
	 * @return 残高取得検索条件
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(PcBalanceSheetGetterCondition condition) {

		// Copies the condition field by field; user and pageRowNo are not forwarded, and itemSum
		// is always forced to true.
		BalanceGetterCondition bgc = new BalanceGetterCondition();

		/** 会社 */
		bgc.setCompany(condition.getCompany());

		/** 会社設定 */
		bgc.setPcAccountConfig(condition.getPcAccountConfig());

		/** 伝票日付開始 */
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));

		/** 伝票日付終了 */
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));

		/** 出力対象 */
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());

		/** 出力項目範囲 */
		bgc.setItemLevel(condition.getItemLevel());

		/** 管理別組織 */
		bgc.setPcItemOrganization(condition.getPcItemOrganization());

		bgc.setConSwk(condition.isConSwk());

		/** 帳簿 */
		bgc.setAccountBook(condition.getAccountBook());

		/** 通貨 */
		bgc.setCurrencyType(condition.getCurrencyType());

		/** 項目合計 */
		bgc.setItemSum(true);

		return bgc;
	}

	/**
	 * 帳票データを取得する
	 * 
	 * @param condition 検索条件
	 * @return 貸借対照表エンティティ
	 * @throws TException
	 */
	protected PcBalanceSheetBook getBook(PcBalanceSheetGetterCondition condition) throws TException {

		// Closed in the finally block whether the query succeeds or throws.
		Connection conn = DBUtil.getConnection();
		Statement statement = null;
		ResultSet rs = null;
		PcBalanceSheetBook book = null;

		SQLCreator sql = new SQLCreator();

		try {

			sql.add(" SELECT ");
			sql.add(" kmksum.KAI_CODE, ");
			sql.add(" tmpBmn.DEP_CODE, ");
			sql.add(" bmn.DEP_NAME, ");
			sql.add(" bmn.DEP_NAME_S, ");
			sql.add(" kmksum.KMK_CODE, ");
			sql.add(" kmksum.KOK_NAME KMK_NAME, ");
			sql.add(" tmp.HKM_CODE, ");
			sql.add(" hkm.HKM_NAME, ");
			sql.add(" hkm.HKM_NAME_S, ");
			sql.add(" tmp.UKM_CODE, ");
			sql.add(" ukm.UKM_NAME, ");
			sql.add(" ukm.UKM_NAME_S, ");
			sql.add(" tmp.CUR_CODE, ");
			sql.add(" cur.DEC_KETA, ");
			sql.add(" NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, ");
			sql.add(" NVL(tmp.DEBIT, 0) DEBIT, ");
			sql.add(" NVL(tmp.CREDIT, 0) CREDIT, ");
			sql.add(" NVL(tmp.OCCUR, 0) OCCUR, ");
			sql.add(" tmp.ROW_TYPE ");

			sql.add(" FROM ");
			// Summary item master, restricted by the inner join to items whose PC_KMK_MST.KMK_SHU
			// is '0'.
			sql.add(" PC_KMK_SUM_MST kmksum ");
			sql.add(" INNER JOIN PC_KMK_MST kmk ");
			sql.add(" ON	kmksum.KAI_CODE = kmk.KAI_CODE ");
			sql.add(" AND	kmksum.KMK_CODE = kmk.KMK_CODE ");
			sql.add(" AND	kmk.KMK_SHU = '0' ");

			// Distinct company/department pairs from the work table, joined on company only, so
			// every summary item row is repeated once per department; with 3 departments and 20
			// displayed items that gives 60 base rows before sub-item and detail-item rows add
			// more.
			sql.add(" INNER JOIN ( ");
			sql.add(" SELECT ");
			sql.add(" KAI_CODE, ");
			sql.add(" DEP_CODE ");
			sql.add(" FROM ");
			sql.add(" T_PC_BALANCE_WORK ");
			sql.add(" GROUP BY ");
			sql.add(" KAI_CODE, ");
			sql.add(" DEP_CODE ");
			sql.add(" ) tmpBmn ");
			sql.add(" ON	kmksum.KAI_CODE = tmpBmn.KAI_CODE ");

			// Work rows summed per company, department, item, sub-item and detail item; the left
			// join keeps items with no work rows, whose amounts come back null and are zero-filled
			// by the NVL calls in the outer select.
			sql.add(" LEFT OUTER JOIN ");
			sql.add(" ( ");
			sql.add(" SELECT ");
			sql.add(" tmp.KAI_CODE, ");
			sql.add(" tmp.DEP_CODE, ");
			sql.add(" tmp.KMK_CODE, ");
			sql.add(" tmp.HKM_CODE, ");
			sql.add(" tmp.UKM_CODE, ");
			// Because CUR_CODE is always NULL, the later join to CUR_MST on it matches no row, so
			// the cur columns read as null.
			sql.add(" NULL CUR_CODE, "); // 通貨は見ない
			sql.add(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ");
			sql.add(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ");
			sql.add(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ");
			// Occurrence follows the item's DC_KBN: with DC_KBN 0, debit 500 and credit 200 give
			// 300; any other DC_KBN gives 200 - 500 = -300.
			sql.add(" SUM(CASE ");
			sql.add(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
			sql.add(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
			sql.add(" END) OCCUR, ");

			sql.add(" 0 ROW_TYPE ");

			sql.add(" FROM ");
			sql.add(" T_PC_BALANCE_WORK tmp ");
			sql.add(" INNER JOIN PC_KMK_MST kmk ");
			sql.add(" ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.add(" AND	tmp.KMK_CODE = kmk.KMK_CODE ");

			sql.add(" GROUP BY ");
			sql.add(" tmp.KAI_CODE, ");
			sql.add(" tmp.DEP_CODE, ");
			sql.add(" tmp.KMK_CODE, ");
			sql.add(" tmp.HKM_CODE, ");
			sql.add(" tmp.UKM_CODE ");
			sql.add(" ) tmp ");
			sql.add(" ON	kmksum.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND	kmksum.KMK_CODE = tmp.KMK_CODE ");
			sql.add(" AND	tmpBmn.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND	tmpBmn.DEP_CODE = tmp.DEP_CODE ");

			sql.add(" LEFT OUTER JOIN PC_BMN_MST bmn ");
			sql.add(" ON    tmpBmn.KAI_CODE = bmn.KAI_CODE ");
			sql.add(" AND 	tmpBmn.DEP_CODE = bmn.DEP_CODE ");

			sql.add(" LEFT OUTER JOIN CUR_MST cur ");
			sql.add(" ON	tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add(" AND	tmp.CUR_CODE = cur.CUR_CODE ");

			sql.add(" LEFT OUTER JOIN PC_HKM_MST hkm ");
			sql.add(" ON 	tmp.KAI_CODE = hkm.KAI_CODE ");
			sql.add(" AND 	tmp.KMK_CODE = hkm.KMK_CODE ");
			sql.add(" AND	tmp.HKM_CODE = hkm.HKM_CODE ");

			sql.add(" LEFT OUTER JOIN PC_UKM_MST ukm ");
			sql.add(" ON	tmp.KAI_CODE = ukm.KAI_CODE ");
			sql.add(" AND	tmp.KMK_CODE = ukm.KMK_CODE ");
			sql.add(" AND	tmp.HKM_CODE = ukm.HKM_CODE ");
			sql.add(" AND	tmp.UKM_CODE = ukm.UKM_CODE ");

			// Both codes are read without null checks; a missing company or item organization
			// throws here and the catch below wraps it in TException. Only summary items with
			// HYJ_KBN = 1 are selected.
			sql.add(" WHERE	kmksum.KAI_CODE = ?", condition.getCompany().getCode());
			sql.add(" AND	kmksum.KMT_CODE = ?", condition.getPcItemOrganization().getCode());
			sql.add(" AND	kmksum.HYJ_KBN = 1 ");

			sql.add(" ORDER BY ");

			// Department must be the first sort key: mapping opens a new header whenever DEP_CODE
			// differs from the previous row, so any other order would split one department across
			// several headers.
			sql.add(" tmpBmn.DEP_CODE, "); // 1.計上部門
			sql.add(" kmksum.ODR, "); // 2.科目順

			sql.add(" kmksum.KMK_CODE, "); // 3.科目
			// Null codes sort first, so within an item the row without a sub-item code comes
			// before rows that have one; the next CASE does the same for detail-item codes within
			// a sub-item.
			sql.add(" CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add(" tmp.HKM_CODE, "); // 4.補助科目
			sql.add(" CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add(" tmp.UKM_CODE, "); // 5.内訳科目
			sql.add(" tmp.ROW_TYPE, "); // 6.行区分
			sql.add(" tmp.CUR_CODE "); // 7.通貨

			statement = DBUtil.getStatement(conn);

			rs = DBUtil.select(statement, sql);

			book = mapping(condition, rs);

			DBUtil.close(rs);

			DBUtil.close(statement);

		} catch (TException e) {
			// TException is rethrown as-is; any other exception, SQL errors included, is wrapped
			// in a new TException.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * マッピング
	 * 
	 * @param condition 検索条件
	 * @param rs 検索結果
	 * @return 貸借対照表エンティティ
	 * @throws Exception
	 */
	protected PcBalanceSheetBook mapping(PcBalanceSheetGetterCondition condition, ResultSet rs) throws Exception {

		PcBalanceSheetBook book = new PcBalanceSheetBook();

		book.setCondition(condition);
		// The condition's pageRowNo (32 unless changed) becomes the book's maximum row count.
		book.setMaxRowCount(condition.getPageRowNo());

		// Starts null so the first row always opens a header; for department codes A, A, B the
		// loop adds two headers and three details.
		String depCode = null;

		while (rs.next()) {

			// ページ区切り判定
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {

				PcBalanceSheetHeader header = getHeader(rs);

				book.addHeader(header);
			}

			PcBalanceSheetDetail detail = getDetail(rs);

			book.addDetail(detail);

			// Updated only after the detail is added, so the comparison at the top of the loop
			// always sees the previous row's department.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
		}

		return book;

	}

	/**
	 * ヘッダデータを取得
	 * 
	 * @param rs
	 * @return ヘッダ情報
	 * @throws Exception
	 */
	protected PcBalanceSheetHeader getHeader(ResultSet rs) throws Exception {

		PcBalanceSheetHeader header = new PcBalanceSheetHeader();

		// 計上部門
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		// Only the full department name is used; the header's management angle fields are left
		// unset.
		header.setDepartmentName(rs.getString("DEP_NAME"));

		return header;
	}

	/**
	 * 明細データを取得
	 * 
	 * @param rs
	 * @return 明細情報
	 * @throws Exception
	 */
	protected PcBalanceSheetDetail getDetail(ResultSet rs) throws Exception {

		PcBalanceSheetDetail detail = new PcBalanceSheetDetail();

		// Row type comes from the deepest code present: a detail-item code gives DetailItem,
		// otherwise a sub-item code gives SubItem, otherwise Item.
		if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
			detail.setRowType(PcBalanceSheetDetail.RowType.DetailItem);
		} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
			detail.setRowType(PcBalanceSheetDetail.RowType.SubItem);
		} else {
			detail.setRowType(PcBalanceSheetDetail.RowType.Item);
		}

		// Codes and names may be null for item-level rows. The amounts read after them are never
		// null, because the query wraps each in NVL(..., 0). The balance sum of previous balance
		// plus occurrence (1000 + 300 = 1300) relies on that.
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));

		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));

		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		// 前月残高
		detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));

		// 借方金額
		detail.setDebit(rs.getBigDecimal("DEBIT"));

		// 貸方金額
		detail.setCredit(rs.getBigDecimal("CREDIT"));

		// 発生残高
		detail.setOccur(rs.getBigDecimal("OCCUR"));

		// 残高
		detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));

		// 通貨
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// DEC_KETA is null because the currency join never matches, and ResultSet.getInt returns 0
		// for SQL NULL, so the decimal places end up 0.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}

}

/*
 * Builds the consolidated profit and loss statement in two ordered steps that share the
 * T_PC_BALANCE_WORK table. setData turns the screen condition into a BalanceGetterCondition and
 * has BalanceGetter fill the work table; getBook then joins that table with the account summary
 * and master tables in a single query. mapping walks the ordered result, opening a header each
 * time the department changes and adding one detail per row. getBook reads nothing but the tables,
 * so it depends on setData having run first.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.pl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * PC連結損益計算書 取得クラス
 */
public class PcProfitAndLossStatementGetterImpl extends TModel implements PcProfitAndLossStatementGetter {
	
	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition)
	 */
	public PcProfitAndLossStatementBook get(PcProfitAndLossStatementGetterCondition condition) throws TException {
		
		// ワークにデータを格納
		setData(condition);
		
		// データ取得
		PcProfitAndLossStatementBook book = getBook(condition);
		
		return book;
	}
	
	/**
	 * 残高マスター・仕訳から対象となるデータを取り出し、残高作業テーブルへ挿入
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void setData(PcProfitAndLossStatementGetterCondition condition) throws TException {
		
		// 画面条件から残高マスター・仕訳の条件を設定
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);
		
		// 残高マスター・仕訳から対象となるデータを取り出し、残高作業テーブルへ挿入
		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
		
		// Nothing is returned; the hand-off to getBook happens only through the work table.
		bg.setBalance(bgc);
	}
	
	/**
	 * 残高マスター・仕訳取得の条件作成
	 * 
	 * @param condition
	 * @return 残高マスター・仕訳取得の条件
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(PcProfitAndLossStatementGetterCondition condition) {
		
		// A new condition is built on every call, so values left over from earlier runs never
		// carry over.
		BalanceGetterCondition bgc = new BalanceGetterCondition();
		
		bgc.setCompany(condition.getCompany());
		
		bgc.setPcAccountConfig(condition.getPcAccountConfig());
		
		// 設定日を月始、月末に変更
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		
		// Together with the line above, a range of 15 Apr to 10 Jun becomes 1 Apr to 30 Jun,
		// following the month start and month end described by the DateUtil calls.
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		
		bgc.setItemLevel(condition.getItemLevel());
		
		bgc.setPcItemOrganization(condition.getPcItemOrganization());
		
		bgc.setConSwk(condition.isConSwk());
		
		// 会計帳簿
		bgc.setAccountBook(condition.getAccountBook());
		
		// 通貨区分
		bgc.setCurrencyType(condition.getCurrencyType());
		
		// Set unconditionally, whatever the screen condition holds.
		bgc.setItemSum(true);
		
		return bgc;
	}
	
	/**
	 * 帳票データ取得
	 * 
	 * @param condition 条件
	 * @return data データ
	 * @throws TException 例外処理
	 */
	protected PcProfitAndLossStatementBook getBook(PcProfitAndLossStatementGetterCondition condition) throws TException {
		
		// コネクション
		Connection conn = DBUtil.getConnection();
		
		PcProfitAndLossStatementBook book = null;
		
		try {
			
			// The tmpBmn join matches on company alone, so every summary account of type '1' is
			// paired with every department that has work rows. Two departments and three accounts
			// give at least six rows even when amounts are missing, and NVL turns those missing
			// amounts into 0. In the subquery OCCUR follows the account side: with DC_KBN 0, debit
			// 1000 and credit 300 give 700; with any other DC_KBN they give -700.
			String sql = " SELECT "
				+ "  kmksum.KAI_CODE, "
				+ "  tmpBmn.DEP_CODE, "
				+ "  bmn.DEP_NAME, "
				+ "  bmn.DEP_NAME_S, "
				+ "  kmksum.KMK_CODE, "
				+ "  kmksum.KOK_NAME KMK_NAME, "
				+ "  tmp.HKM_CODE, "
				+ "  hkm.HKM_NAME, "
				+ "  hkm.HKM_NAME_S, "
				+ "  tmp.UKM_CODE, "
				+ "  ukm.UKM_NAME, "
				+ "  ukm.UKM_NAME_S, "
				+ "  tmp.CUR_CODE, "
				+ "  cur.DEC_KETA, "
				+ "  NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, "
				+ "  NVL(tmp.DEBIT, 0) DEBIT, "
				+ "  NVL(tmp.CREDIT, 0) CREDIT, "
				+ "  NVL(tmp.OCCUR, 0) OCCUR, "
				+ "  tmp.ROW_TYPE "
				+ " FROM "
				+ "  PC_KMK_SUM_MST kmksum "
				+ " INNER JOIN PC_KMK_MST kmk "
				+ " ON" + "	kmksum.KAI_CODE = kmk.KAI_CODE " + " AND" + "	kmksum.KMK_CODE = kmk.KMK_CODE "
				+ " AND" + "	kmk.KMK_SHU = '1' " + " INNER JOIN ( " + " SELECT "
				+ " KAI_CODE, "
				+ " DEP_CODE "
				+ " FROM "
				+ " T_PC_BALANCE_WORK "
				+ " GROUP BY "
				+ " KAI_CODE, DEP_CODE "
				+ " ) tmpBmn "
				+ " ON" + "	kmksum.KAI_CODE = tmpBmn.KAI_CODE "
				+ " LEFT OUTER JOIN "
				+ " ( "
				+ " SELECT 	"
				+ " tmp.KAI_CODE, "
				+ " tmp.DEP_CODE, "
				+ " tmp.KMK_CODE, "
				+ " tmp.HKM_CODE, "
				+ " tmp.UKM_CODE, "
				+ " NULL CUR_CODE, "
				+ " SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, "
				+ " SUM(NVL(tmp.DEBIT, 0)) DEBIT, "
				+ " SUM(NVL(tmp.CREDIT, 0)) CREDIT, "
				+ " SUM(CASE "
				+ " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) "
				+ " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) "
				+ " END) OCCUR, "
				+ " 0 ROW_TYPE "
				+ " FROM "
				+ " T_PC_BALANCE_WORK tmp "
				+ " INNER JOIN PC_KMK_MST kmk "
				+ " ON" + "	tmp.KAI_CODE = kmk.KAI_CODE " + " AND" + "	tmp.KMK_CODE = kmk.KMK_CODE " + " GROUP BY  "
				+ " tmp.KAI_CODE, "
				+ " tmp.DEP_CODE, "
				+ " tmp.KMK_CODE, "
				+ " tmp.HKM_CODE, "
				+ " tmp.UKM_CODE ";
			
			// The aggregated rows must match both the account and the department, so amounts land
			// only on their own department's line.
			sql += " ) tmp ";
			
			sql += " ON	kmksum.KAI_CODE = tmp.KAI_CODE ";
			sql += " AND	kmksum.KMK_CODE = tmp.KMK_CODE ";
			
			sql += " AND	tmpBmn.KAI_CODE = tmp.KAI_CODE ";
			sql += " AND	tmpBmn.DEP_CODE = tmp.DEP_CODE ";
			
			sql += " LEFT OUTER JOIN PC_BMN_MST bmn ";
			sql += " ON    tmpBmn.KAI_CODE = bmn.KAI_CODE ";
			sql += " AND 	tmpBmn.DEP_CODE = bmn.DEP_CODE ";
			
			// The subquery returns CUR_CODE as NULL, so this join finds no row and DEC_KETA comes
			// back null.
			sql += " LEFT OUTER JOIN CUR_MST cur ";
			sql += " ON	tmp.KAI_CODE = cur.KAI_CODE ";
			sql += " AND	tmp.CUR_CODE = cur.CUR_CODE ";
			
			sql += " LEFT OUTER JOIN PC_HKM_MST hkm ";
			sql += " ON  tmp.KAI_CODE = hkm.KAI_CODE ";
			sql += " AND  tmp.KMK_CODE = hkm.KMK_CODE ";
			sql += " AND	tmp.HKM_CODE = hkm.HKM_CODE ";
			
			sql += " LEFT OUTER JOIN PC_UKM_MST ukm ";
			sql += " ON	tmp.KAI_CODE = ukm.KAI_CODE ";
			sql += " AND	tmp.KMK_CODE = ukm.KMK_CODE ";
			sql += " AND	tmp.HKM_CODE = ukm.HKM_CODE ";
			sql += " AND	tmp.UKM_CODE = ukm.UKM_CODE ";
			
			// Both codes are read here, so company and pcItemOrganization must be set, and only
			// accounts with HYJ_KBN 1 are listed.
			sql += " WHERE	kmksum.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
			sql += " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getPcItemOrganization().getCode());
			sql += " AND	kmksum.HYJ_KBN = 1 ";
			
			// Department comes first because mapping starts a new header whenever the department
			// code changes. Within an account, a row with no sub-item sorts before rows that have
			// one, and a row with no detail item sorts before rows that have one.
			sql += " ORDER BY ";
			sql += " tmpBmn.DEP_CODE, "; // 部門
			sql += " kmksum.ODR, "; // 表示順
			sql += " kmksum.KMK_CODE, ";
			sql += " CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ";
			sql += " tmp.HKM_CODE, ";
			sql += " CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ";
			sql += " tmp.UKM_CODE, ";
			sql += " tmp.ROW_TYPE, ";
			sql += " tmp.CUR_CODE "; // 通貨コード
			
			Statement statement = DBUtil.getStatement(conn);
			
			ResultSet rs = DBUtil.select(statement, sql);
			
			book = mapping(condition, rs);
			
			// These are closed only on success; the connection is closed in finally on every path.
			DBUtil.close(rs);
			DBUtil.close(statement);
			
		} catch (TException e) {
			// TException passes through unchanged; any other exception, SQLException included, is
			// wrapped in a TException.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		
		return book;
	}
	
	/**
	 * rsマッピング
	 * 
	 * @param condition 条件
	 * @param rs
	 * @return 帳票データ
	 * 
	 * @throws Exception 例外処理
	 */
	protected PcProfitAndLossStatementBook mapping(PcProfitAndLossStatementGetterCondition condition,
		ResultSet rs) throws Exception {
		
		PcProfitAndLossStatementBook book = new PcProfitAndLossStatementBook();
		
		book.setCondition(condition);
		
		// The page size from the condition governs how the book splits its rows.
		book.setMaxRowCount(condition.getPageRowNo());
		
		String depCode = null;
		
		// depCode starts as null, so the first row opens a header. For departments A, A, B this
		// adds header A, two details, then header B and one detail.
		while (rs.next()) {
			
			// 部門が変わった時
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
				PcProfitAndLossStatementHeader header = getHeader(rs);
				book.addHeader(header);
			}
			
			PcProfitAndLossStatementDetail detail = getDetail(rs);
			book.addDetail(detail);
			
			// Updated after the detail is added, so the comparison on the next row is always
			// against the previous row.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
		}
		
		return book;
	}
	
	/**
	 * Holds only the department code and name; the name comes from an outer join and is null when
	 * PC_BMN_MST has no matching row.
	 */
	protected PcProfitAndLossStatementHeader getHeader(ResultSet rs) throws Exception {
		PcProfitAndLossStatementHeader header = new PcProfitAndLossStatementHeader();
		
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		
		return header;
	}
	
	/**
	 * The row type is chosen from the most specific code present. A row with HKM_CODE H1 and
	 * UKM_CODE U1 is DetailItem, one with only H1 is SubItem, and one with neither is Item.
	 * Balance is previous balance plus occurrence, so 500 plus 700 gives 1200; both columns are
	 * NVL'd in SQL, so the add never sees null.
	 */
	protected PcProfitAndLossStatementDetail getDetail(ResultSet rs) throws Exception {
		PcProfitAndLossStatementDetail detail = new PcProfitAndLossStatementDetail();
		
		if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
			detail.setRowType(PcProfitAndLossStatementDetail.RowType.DetailItem);
		} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
			detail.setRowType(PcProfitAndLossStatementDetail.RowType.SubItem);
		} else {
			detail.setRowType(PcProfitAndLossStatementDetail.RowType.Item);
		}
		
		// 科目
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		
		// 補助科目
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		
		// 内訳科目
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));
		
		// 前期繰越残高
		detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
		
		// 借方金額
		detail.setDebit(rs.getBigDecimal("DEBIT"));
		
		// 貸方金額
		detail.setCredit(rs.getBigDecimal("CREDIT"));
		
		// 発生金額
		detail.setOccur(rs.getBigDecimal("OCCUR"));
		
		// 残高 = 前期繰越残高 + 発生金額
		detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));
		
		// 通貨コード
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		
		// 小数点桁数
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		
		// DEC_KETA is read with getInt, which turns SQL NULL into 0 decimal places.
		return detail;
	}
}

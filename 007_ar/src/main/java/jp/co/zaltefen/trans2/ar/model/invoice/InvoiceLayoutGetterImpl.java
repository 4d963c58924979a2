/*
 * Reads invoice layout rows (sheet, column kind and cell per field) from AR_SEI_REL for one
 * company, output division and invoice code, and maps each row to an InvoiceLayout. get owns its
 * connection and closes it in finally, while mapping turns one result row into one bean.
 */
package jp.co.zaltefen.trans2.ar.model.invoice;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 請求書様式(請求書本体添付ファイル) Getterクラス
 * 
 */
public class InvoiceLayoutGetterImpl extends TModel implements InvoiceLayoutGetter {

	@Override
	public List<InvoiceLayout> get(InvoiceLayoutCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<InvoiceLayout> list = new ArrayList<InvoiceLayout>();

		try {

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT KAI_CODE, "); // 会社コード
			sql.add("        REL_SEI_KBN, "); // 請求書書式コード
			sql.add("        REL_SHEET_NAME, "); // シート名
			sql.add("        REL_COL_KBN, "); // カラム区分
			sql.add("        REL_CELL, "); // 行列番号
			sql.add("        REL_OUT_KBN, "); // 出力区分
			sql.add("        REL_REMARK "); // 備考
			sql.add("   FROM AR_SEI_REL ");
			// Each condition value is passed with its placeholder; all three filters are always
			// applied, so a row must match company, output division and invoice code.
			sql.add("  WHERE KAI_CODE = ? ", condition.getCompanyCode());
			sql.add("    AND REL_OUT_KBN = ? ", condition.getOutputDiv());
			sql.add("    AND REL_SEI_KBN = ? ", condition.getInvoiceCode());
			// Rows come back ordered by sheet, column kind and cell within the invoice code.
			sql.add("  ORDER BY ");
			sql.add("        KAI_CODE, ");
			sql.add("        REL_SEI_KBN, ");
			sql.add("        REL_SHEET_NAME, ");
			sql.add("        REL_COL_KBN, ");
			sql.add("        REL_CELL ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			// The connection is closed on success and failure alike; any SQL or mapping error is
			// rethrown wrapped in TException.
			DBUtil.close(conn);
		}
	}

	/**
	 * 請求書様式(請求書本体添付ファイル)<br>
	 * ResultSetのマッピング
	 * 
	 * @param rs
	 * @return 請求書様式(請求書本体添付ファイル)
	 * @throws SQLException
	 */
	protected InvoiceLayout mapping(ResultSet rs) throws SQLException {

		InvoiceLayout bean = new InvoiceLayout();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setInvoiceCode(rs.getString("REL_SEI_KBN"));
		bean.setColumnTypeDivision(rs.getInt("REL_COL_KBN"));
		// REL_COL_KBN is kept both as the raw number and as the ColumnType it maps to.
		bean.setColumnType(ColumnType.get(rs.getInt("REL_COL_KBN")));
		bean.setSheetName(rs.getString("REL_SHEET_NAME"));
		bean.setCell(rs.getString("REL_CELL"));
		bean.setOutputDiv(rs.getInt("REL_OUT_KBN"));
		bean.setRemark(rs.getString("REL_REMARK"));

		return bean;
	}
}

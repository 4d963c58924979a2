/*
 * Reads, writes, deletes and lists the bill type rows of AR_SEI_MST through MasterReader. get
 * builds a SELECT, passes the search condition and the login company code to MasterReader.filter,
 * and maps each row to a BillType. getExcel reuses get and writes one spreadsheet row per bill
 * type. entryMaster tries an UPDATE by company and code and falls back to an INSERT when no row
 * changed, stamping program and user codes from TModel; delete removes a row by the same two keys.
 */
package jp.co.zaltefen.trans2.model.bill;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Bill type master (AR_SEI_MST): reads, writes and lists the bill types of a company.
 */
public class BillTypeManagerImpl extends TModel implements BillTypeManager {

	public List<BillType> get(BillTypeSearchCondition condition) throws TException {
		// The always-true WHERE 1 = 1 gives the statement a WHERE clause, so any condition
		// appended later can begin with AND.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.SEI_KBN, t.SEI_NAME, t.SEI_NAME_S, t.SEI_NAME_K, t.SEI_FORMAT,"
			+ " t.SEI_GYO_CNT, t.STR_DATE, t.END_DATE FROM AR_SEI_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.SEI_KBN", "t.SEI_NAME", "t.SEI_NAME_S",
			"t.SEI_NAME_K");
		// Sorting by company and then by bill type code gives the code order that the interface
		// promises.
		sql.append(" ORDER BY t.KAI_CODE, t.SEI_KBN");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<BillType>() {
			public BillType map(ResultSet rs) throws SQLException {
				BillType bean = new BillType();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("SEI_KBN"));
				bean.setName(rs.getString("SEI_NAME"));
				bean.setNames(rs.getString("SEI_NAME_S"));
				bean.setNamek(rs.getString("SEI_NAME_K"));
				bean.setFormat(rs.getString("SEI_FORMAT"));
				// getInt reads a NULL SEI_GYO_CNT as 0.
				bean.setDetailCount(rs.getInt("SEI_GYO_CNT"));
				bean.setDateFrom(rs.getDate("STR_DATE"));
				bean.setDateTo(rs.getDate("END_DATE"));
				return bean;
			}
		});
	}

	public BillType entryMaster(BillType bean) throws TException {
		// One timestamp is taken up front so that the UPDATE (UPD_DATE) and the fallback INSERT
		// (INP_DATE) record the same time.
		Date now = new Date();
		int count = MasterReader.execute("UPDATE AR_SEI_MST SET SEI_NAME = ?, SEI_NAME_S = ?, SEI_NAME_K = ?, SEI_FORMAT = ?,"
			+ " SEI_GYO_CNT = ?, STR_DATE = ?, END_DATE = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND SEI_KBN = ?",
			bean.getName(), bean.getNames(), bean.getNamek(), bean.getFormat(), Integer.valueOf(bean.getDetailCount()),
			bean.getDateFrom(), bean.getDateTo(), now, getProgramCode(), getUserCode(), bean.getCompanyCode(), bean.getCode());
		// An update count of 0 means no row had this company and code, so the bean is inserted.
		// For example, a new code gives count 0 and then an INSERT, while an existing code gives 1
		// and no insert.
		if (count == 0) {
			MasterReader.execute("INSERT INTO AR_SEI_MST (KAI_CODE, SEI_KBN, SEI_NAME, SEI_NAME_S, SEI_NAME_K, SEI_FORMAT,"
				+ " SEI_GYO_CNT, STR_DATE, END_DATE, INP_DATE, PRG_ID, USR_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", bean
				.getCompanyCode(), bean.getCode(), bean.getName(), bean.getNames(), bean.getNamek(), bean.getFormat(), Integer
				.valueOf(bean.getDetailCount()), bean.getDateFrom(), bean.getDateTo(), now, getProgramCode(), getUserCode());
		}
		// The bean is returned as passed in; nothing is read back from the table.
		return bean;
	}

	public void delete(BillType bean) throws TException {
		// Only the company code and the bill type code identify the row; the other fields of the
		// bean are ignored.
		MasterReader.execute("DELETE FROM AR_SEI_MST WHERE KAI_CODE = ? AND SEI_KBN = ?", bean.getCompanyCode(), bean.getCode());
	}

	public byte[] getExcel(BillTypeSearchCondition condition) throws TException {
		List<BillType> list = get(condition);
		// When nothing matches, the method returns null rather than an empty workbook, as the
		// interface states.
		if (list.isEmpty()) {
			return null;
		}
		try {
			TExcel book = new TExcel(getLanguage());
			// The sheet name and column headers are word codes resolved through getWord; the
			// numbers after them are column widths.
			TExcelSheet sheet = book.addSheet(getWord("C10235"));
			sheet.addColumn(getWord("C10092"), 3000); // コード
			sheet.addColumn(getWord("C10096"), 8000); // 名称
			sheet.addColumn(getWord("C10095"), 6000); // 略称
			sheet.addColumn(getWord("C10097"), 6000); // 形式
			sheet.addColumn(getWord("C11556"), 3000); // 明細行数
			sheet.addColumn(getWord("C00055"), 3500); // 開始日
			sheet.addColumn(getWord("C00261"), 3500); // 終了日
			// Cells are added in the same order as the columns declared above, so changing one
			// list means changing the other.
			for (BillType bean : list) {
				TExcelRow row = sheet.addRow();
				row.addCell(bean.getCode());
				row.addCell(bean.getName());
				row.addCell(bean.getNamek());
				row.addCell(bean.getFormat());
				row.addCell(bean.getDetailCount());
				row.addCell(bean.getDateFrom());
				row.addCell(bean.getDateTo());
			}
			return book.getBinary();
		} catch (java.io.IOException e) {
			throw new TException(e);
		}
	}
}

/*
 * Builds the payee balance report by filling the work table T_AP0270 with aggregated payment rows
 * and three levels of subtotal rows, then reading them back in report order and mapping each row
 * into the book. get delegates to getBook, which on one connection runs a delete, four inserts and
 * a select, then hands the result set to mapping. The work table is shared state: the delete must
 * run first so leftover rows are not summed into this run, and every subtotal insert reads only
 * the ROW_TYPE 0 rows written by the first insert. ROW_TYPE 0 is a detail row, 1 a request-number
 * subtotal, 2 a payment-date subtotal and 3 a per-currency grand total.
 */
package jp.co.zaltefen.trans2.ap.model.bypayee;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払先別残高表
 */
public class TotalSheetByPayeeGetterImpl extends TModel implements TotalSheetByPayeeGetter {
	
	/**
	 * 指定条件の検索結果をBookで返します。
	 * @param condition  支払先別残高表 検索条件
	 * @return 支払先別残高表のBook
	 * @throws TException
	 */
	@Override
	public TotalSheetByPayeeBook get(TotalSheetByPayeeSearchCondition condition) throws TException {

		// No work beyond getBook, so overriding getBook changes what get returns.
		TotalSheetByPayeeBook book = getBook(condition);
		return book;
	}

	/**
	 * 支払先別残高表のBookを返します。
	 *  @param condition  支払先別残高表 検索条件
	 * @return book 支払先別残高表のBook
	 * @throws TException
	 */
	protected TotalSheetByPayeeBook getBook(TotalSheetByPayeeSearchCondition condition) throws TException {
		// All statements below use this one connection, so the inserted work rows and the final
		// select run against the same session.
		Connection conn = DBUtil.getConnection();
		TotalSheetByPayeeBook book = null;
		try {

			SQLCreator sql;
			
			//ワークテーブルからデータを削除
			sql = new  SQLCreator();
			// Empties the whole work table, not just this company's rows; without it the subtotal
			// inserts would also add up detail rows left from an earlier run.
			sql.add("DELETE FROM T_AP0270 ");
			DBUtil.execute(conn, sql);
			
			// Writes the detail rows (ROW_TYPE 0), one per company, payment date, request number,
			// payee code, counterpart code and currency, restricted to the condition's company and
			// request-number list.
			sql = new  SQLCreator();
			sql.add("INSERT INTO T_AP0270( ");
			sql.add("   KAI_CODE ");          
			sql.add("  ,SIHA_DATE ");         
			sql.add("  ,UTK_NO ");            
			sql.add("  ,TRI_CODE ");          
			sql.add("  ,TJK_CODE ");          
			sql.add("  ,CUR_CODE ");          
			sql.add("  ,ZEN_ZAN ");           
			sql.add("  ,SEIKYU_KIN ");        
			sql.add("  ,SOUSAI_KIN ");        
			sql.add("  ,TESURYO_KIN ");       
			sql.add("  ,SIHA_KIN ");          
			sql.add("  ,OTHER_KIN ");         
			sql.add("  ,TOU_SIHA_KIN ");      
			sql.add("  ,JI_KURI_KIN ");       
			sql.add("  ,ROW_TYPE ) ");        
			sql.add("SELECT");                                                      
			sql.add("   KAI_CODE ");                                                
			sql.add("  ,HSK_SIHA_DATE ");                                           
			sql.add("  ,HSK_UTK_NO ");                                              
			sql.add("  ,HSK_SIHA_CODE ");                                          
			sql.add("  ,HSK_TJK_CODE ");                                            
			sql.add("  ,HSK_CUR_CODE ");                                            
			// NVL turns each null part into 0 before adding, so a single null amount does not make
			// the whole expression null.
			sql.add("  ,SUM(NVL(HSK_ZEN_ZAN, 0)) ");                               
			sql.add("  ,SUM(NVL(HSK_SEI_KIN, 0) - NVL(HSK_KOUJYO_KIN, 0)) ");      
			sql.add("  ,SUM(NVL(HSK_SOUSAI_KIN, 0)) ");                             
			sql.add("  ,SUM(NVL(HSK_FURI_TESU_KIN, 0) + NVL(HSK_FURI_TESU_TAX, 0) + NVL(HSK_YUSO_TESU_KIN, 0) + NVL(HSK_YUSO_TESU_TAX, 0)) ");                     
			sql.add("  ,SUM(NVL(HSK_FURI_KIN, 0)) ");                               
			sql.add("  ,SUM(NVL(HSK_KOGITE_KIN, 0) + NVL(HSK_TEGATA_KIN,0) + NVL(HSK_OTHER_KIN, 0)+NVL(HSK_GEN_KIN, 0)) ");                                      
			sql.add("  ,SUM(NVL(HSK_FURI_TESU_KIN, 0) + NVL(HSK_FURI_TESU_TAX, 0) + NVL(HSK_YUSO_TESU_KIN, 0) + NVL(HSK_YUSO_TESU_TAX, 0) + NVL(HSK_FURI_KIN, 0)+NVL(HSK_KOGITE_KIN, 0) + NVL(HSK_TEGATA_KIN, 0) + NVL(HSK_OTHER_KIN, 0)+NVL(HSK_GEN_KIN, 0)) ");   
			// Carry-forward is previous balance plus billed amount minus offset and this payment.
			// Example: ZEN 1000, SEI 500, KOUJYO 100 gives SEIKYU 400; SOUSAI 50, fees
			// 10+1+0+0=11, FURI 300, other 0 gives TOU_SIHA 311; JI_KURI = (1000+400) − (50+311) =
			// 1039. TOU_SIHA covers fees, transfer and other amounts, not the offset.
			sql.add("  ,SUM((NVL(HSK_ZEN_ZAN, 0) + (NVL(HSK_SEI_KIN, 0) - NVL(HSK_KOUJYO_KIN, 0))) - (NVL(HSK_SOUSAI_KIN, 0) + NVL(HSK_FURI_TESU_KIN, 0) + NVL(HSK_FURI_TESU_TAX, 0) + NVL(HSK_YUSO_TESU_KIN, 0) + NVL(HSK_YUSO_TESU_TAX, 0) + NVL(HSK_FURI_KIN, 0) + NVL(HSK_KOGITE_KIN, 0) + NVL(HSK_TEGATA_KIN, 0) + NVL(HSK_OTHER_KIN, 0) + NVL(HSK_GEN_KIN, 0))) "); 
			// 0 marks these as detail rows; the later inserts and mapping depend on that value.
			sql.add("  ,0 ");  
			sql.add("FROM AP_HSK_DAT ");                                            
			sql.add("WHERE ");                                                      
			//会社コード
			sql.add("  KAI_CODE = ?", condition.getCompany().getCode());
			//請求番号
			sql.add("  AND HSK_UTK_NO IN ?", condition.getUtkCodeList());
			sql.add("GROUP BY ");                                                    
			sql.add("   KAI_CODE ");                                                
			sql.add("  ,HSK_SIHA_DATE ");                                           
			sql.add("  ,HSK_SIHA_CODE ");                                           
			sql.add("  ,HSK_TJK_CODE ");                                            
			sql.add("  ,HSK_CUR_CODE ");                                            
			sql.add("  ,HSK_UTK_NO ");                                              
			sql.add("ORDER BY ");                                                   
			sql.add("   HSK_SIHA_DATE ");                                           
			sql.add("  ,HSK_UTK_NO ");                                              
			sql.add("  ,HSK_SIHA_CODE ");                                           
			// Only the final select's ORDER BY decides the order in which rows are read back.
			DBUtil.execute(conn, sql);
			
			
			// Adds one ROW_TYPE 1 row per company, payment date, request number and currency by
			// summing the detail rows; payee and counterpart codes are not written, so these rows
			// join to no payee name.
			sql = new  SQLCreator();
			sql.add("INSERT INTO T_AP0270( ");
			sql.add("   KAI_CODE ");          
			sql.add("  ,SIHA_DATE ");         
			sql.add("  ,UTK_NO ");            
			sql.add("  ,CUR_CODE ");          
			sql.add("  ,ZEN_ZAN ");           
			sql.add("  ,SEIKYU_KIN ");        
			sql.add("  ,SOUSAI_KIN ");        
			sql.add("  ,TESURYO_KIN ");       
			sql.add("  ,SIHA_KIN ");          
			sql.add("  ,OTHER_KIN ");         
			sql.add("  ,TOU_SIHA_KIN ");      
			sql.add("  ,JI_KURI_KIN ");       
			sql.add("  ,ROW_TYPE )");     
			sql.add("SELECT");                                                      
			sql.add("   KAI_CODE ");                                          
			sql.add("  ,SIHA_DATE ");                                         
			sql.add("  ,UTK_NO ");                                            
			sql.add("  ,CUR_CODE ");                                          
			sql.add("  ,SUM(NVL(ZEN_ZAN, 0)) ");                              
			sql.add("  ,SUM(NVL(SEIKYU_KIN, 0)) ");                           
			sql.add("  ,SUM(NVL(SOUSAI_KIN, 0)) ");                           
			sql.add("  ,SUM(NVL(TESURYO_KIN, 0)) ");                          
			sql.add("  ,SUM(NVL(SIHA_KIN, 0)) ");                             
			sql.add("  ,SUM(NVL(OTHER_KIN, 0)) ");                            
			sql.add("  ,SUM(NVL(TOU_SIHA_KIN, 0)) ");                         
			sql.add("  ,SUM(NVL(JI_KURI_KIN, 0)) ");
			sql.add("  ,1");
			sql.add("FROM T_AP0270 ");                                            
			sql.add("WHERE ");                                                      
			//明細行
			sql.add("  ROW_TYPE = 0 ");
			sql.add("GROUP BY");                                                    
			sql.add("   KAI_CODE ");                                          
			sql.add("  ,SIHA_DATE ");                                         
			sql.add("  ,UTK_NO ");                                            
			sql.add("  ,CUR_CODE ");                                          
			sql.add("ORDER BY ");                                                   
			sql.add("   SIHA_DATE ");                                           
			sql.add("  ,UTK_NO ");  
			DBUtil.execute(conn, sql);
			
			// Adds one ROW_TYPE 2 row per company, payment date and currency; UTK_NO is not
			// written for these rows.
			sql = new  SQLCreator();
			sql.add("INSERT INTO T_AP0270( ");
			sql.add("   KAI_CODE ");          
			sql.add("  ,SIHA_DATE ");         
			sql.add("  ,CUR_CODE ");          
			sql.add("  ,ZEN_ZAN ");           
			sql.add("  ,SEIKYU_KIN ");        
			sql.add("  ,SOUSAI_KIN ");        
			sql.add("  ,TESURYO_KIN ");       
			sql.add("  ,SIHA_KIN ");          
			sql.add("  ,OTHER_KIN ");         
			sql.add("  ,TOU_SIHA_KIN ");      
			sql.add("  ,JI_KURI_KIN ");       
			sql.add("  ,ROW_TYPE ) ");        
			sql.add("SELECT ");                 
			sql.add("   KAI_CODE ");            
			sql.add("  ,SIHA_DATE ");           
			sql.add("  ,CUR_CODE ");            
			sql.add("  ,SUM(NVL(ZEN_ZAN, 0)) ");              
			sql.add("  ,SUM(NVL(SEIKYU_KIN, 0)) ");           
			sql.add("  ,SUM(NVL(SOUSAI_KIN, 0)) ");           
			sql.add("  ,SUM(NVL(TESURYO_KIN, 0)) ");          
			sql.add("  ,SUM(NVL(SIHA_KIN, 0)) ");             
			sql.add("  ,SUM(NVL(OTHER_KIN, 0)) ");            
			sql.add("  ,SUM(NVL(TOU_SIHA_KIN, 0)) ");         
			sql.add("  ,SUM(NVL(JI_KURI_KIN, 0)) ");          
			sql.add("  ,2");                                  
			sql.add("FROM T_AP0270 ");    
			sql.add("WHERE ");                                                      
			//明細行
			sql.add("  ROW_TYPE = 0 ");
			sql.add("GROUP BY");          
			sql.add("   KAI_CODE ");      
			sql.add("  ,SIHA_DATE ");     
			sql.add("  ,CUR_CODE ");      
			sql.add("ORDER BY ");         
			sql.add("   SIHA_DATE ");     
			DBUtil.execute(conn, sql);
			
			// Adds one ROW_TYPE 3 row per company and currency, with neither date nor request
			// number, giving grand totals split by currency.
			sql = new  SQLCreator();
			sql.add("INSERT INTO T_AP0270( ");
			sql.add("   KAI_CODE ");          
			sql.add("  ,CUR_CODE ");      
			sql.add("  ,ZEN_ZAN ");           
			sql.add("  ,SEIKYU_KIN ");        
			sql.add("  ,SOUSAI_KIN ");        
			sql.add("  ,TESURYO_KIN ");       
			sql.add("  ,SIHA_KIN ");          
			sql.add("  ,OTHER_KIN ");         
			sql.add("  ,TOU_SIHA_KIN ");      
			sql.add("  ,JI_KURI_KIN ");       
			sql.add("  ,ROW_TYPE ) ");     
			sql.add("SELECT ");                                                      
			sql.add("   KAI_CODE ");          
			sql.add("  ,CUR_CODE ");            
			sql.add("  ,SUM(NVL(ZEN_ZAN, 0)) ");                              
			sql.add("  ,SUM(NVL(SEIKYU_KIN, 0)) ");                           
			sql.add("  ,SUM(NVL(SOUSAI_KIN, 0)) ");                           
			sql.add("  ,SUM(NVL(TESURYO_KIN, 0)) ");                          
			sql.add("  ,SUM(NVL(SIHA_KIN, 0)) ");                             
			sql.add("  ,SUM(NVL(OTHER_KIN, 0)) ");                            
			sql.add("  ,SUM(NVL(TOU_SIHA_KIN, 0)) ");                         
			sql.add("  ,SUM(NVL(JI_KURI_KIN, 0)) ");
			sql.add("  ,3");
			sql.add("FROM T_AP0270 ");  
			sql.add("WHERE ");
			sql.add("  ROW_TYPE = 0 ");
			sql.add("GROUP BY");                                                    
			sql.add("   KAI_CODE ");          
			sql.add("  ,CUR_CODE ");
			DBUtil.execute(conn, sql);
			
			
			// Reads every work row; the left joins keep rows whose currency or payee has no master
			// entry, leaving TRI_NAME, JIG_NAME and DEC_KETA null for them.
			sql = new  SQLCreator();
			sql.add("SELECT");                 
			sql.add("   tmp.KAI_CODE ");           
			sql.add("  ,tmp.SIHA_DATE ");          
			sql.add("  ,tmp.UTK_NO ");             
			sql.add("  ,tmp.TRI_CODE ");           
			sql.add("  ,tmp.TJK_CODE ");           
			sql.add("  ,tmp.CUR_CODE ");           
			sql.add("  ,tmp.ZEN_ZAN ");            
			sql.add("  ,tmp.SEIKYU_KIN ");         
			sql.add("  ,tmp.SOUSAI_KIN ");         
			sql.add("  ,tmp.TESURYO_KIN ");        
			sql.add("  ,tmp.SIHA_KIN ");           
			sql.add("  ,tmp.OTHER_KIN ");          
			sql.add("  ,tmp.TOU_SIHA_KIN ");       
			sql.add("  ,tmp.JI_KURI_KIN ");        
			sql.add("  ,tmp.ROW_TYPE ");           
			sql.add("  ,tri.TRI_NAME ");           
			sql.add("  ,tri.JIG_NAME ");           
			sql.add("  ,cur.DEC_KETA ");           
			sql.add("FROM T_AP0270 tmp ");         
			//通貨マスタ
			sql.add("LEFT JOIN CUR_MST cur ");
			sql.add("     ON  tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("     AND tmp.CUR_CODE = cur.CUR_CODE ");
			//取引先マスタ
			sql.add("LEFT JOIN TRI_MST tri ");
			sql.add("     ON  tmp.KAI_CODE = tri.KAI_CODE ");
			sql.add("     AND tmp.TRI_CODE = tri.TRI_CODE ");
			sql.add("ORDER BY");                      
			// Each CASE sorts a subtotal after the rows it sums at its level. For date D1 with
			// request number A holding two payees the order is A detail, A detail, A subtotal, D1
			// subtotal, then the next date, and the grand totals come last of all.
			sql.add("   CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END ");
			sql.add("  ,tmp.SIHA_DATE ");             
			sql.add("  ,CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END ");
			sql.add("  ,tmp.UTK_NO ");
			sql.add("  ,CASE WHEN tmp.ROW_TYPE = 1 THEN 1 ELSE 0 END ");
			sql.add("  ,tmp.TRI_CODE ");
			sql.add("  ,CASE WHEN tmp.ROW_TYPE = 0 THEN 1 ELSE 0 END ");
			sql.add("  ,tmp.CUR_CODE ");              

			// The result set is fully consumed by mapping before it and the statement are closed.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			book = mapping(condition, rs);
			
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure in the delete, inserts, select or mapping surfaces as a TException
			// wrapping the cause.
			throw new TException(e);

		} finally {
			// Runs on both the success and the failure path.
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 1Bookにマッピングします。
	 * 
	 * @param condition 検索条件
	 * @param rs  検索結果のRS
	 * @return book  支払先別残高表のBook
	 * @throws Exception
	 */
	protected TotalSheetByPayeeBook mapping(TotalSheetByPayeeSearchCondition condition, ResultSet rs) throws Exception {
		
		// The condition is kept on the book and its page row number becomes the book's maximum
		// rows per page.
		TotalSheetByPayeeBook book = new TotalSheetByPayeeBook();
		book.setCondition(condition);
		book.setMaxRowCount(condition.getPageRowNo());
		// Holds the request number of the previous row read; because it starts null, the first
		// ROW_TYPE 0 or 1 row does not match it and opens a header.
		String utkNo = null;

		while (rs.next()) {
			int rowType = rs.getInt("ROW_TYPE");	
			//請求番号がBreakしたとき（行タイプ=2,3は対象外）
			if(rowType != 2 && rowType != 3) {
				// A ROW_TYPE 1 row has the same request number as the details before it, so it
				// does not open a second header; several payees under one request number share one
				// header.
				if(!Util.avoidNull(rs.getString("UTK_NO")).equals(utkNo)) {
					book.addHeader(getHeader(rs));  
				}
			}

			// A detail row becomes two lines, the payee line and the amount line, passed together
			// in one list rather than added one at a time like the subtotal rows.
			if (rowType == 0) {
				List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();
				TotalSheetByPayeeDetail detailU = getDetailUpper(rs);
				TotalSheetByPayeeDetail detailL = getDetailLower(rs);
				details.add(detailU);
				details.add(detailL);
				book.addDetailsWhenNoSpaceThenNewPage(details);
			} else {
				TotalSheetByPayeeDetail detail = getDetail(rs);
				book.addDetail(detail);
			}
			// Updated for every row type, so a date or grand-total row between groups resets the
			// tracked value and the next date opens a new header even if its first request number
			// equals the previous one.
			utkNo = Util.avoidNull(rs.getString("UTK_NO"));
		}
		
		return book;
	}

	/**
	 * 請求番号＋支払日の行情報を取得します。
	 * 
	 * @param rs  明細1件のRS
	 * @return header 請求番号＋支払日の行情報
	 * @throws Exception
	 */
	protected TotalSheetByPayeeHeader getHeader(ResultSet rs) throws Exception {

		// Reads the request number and payment date from the current row; the java.sql.Date
		// returned fits the java.util.Date field.
		TotalSheetByPayeeHeader header = new TotalSheetByPayeeHeader();
		header.setUtkNo(rs.getString("UTK_NO"));
		header.setSihaDate(rs.getDate("SIHA_DATE"));

		return header;
	}

	/**
	 * 明細(上段)の情報を取得します。
	 * 
	 * @param rs  明細1件のRS
	 * @return detail 明細(上段)の情報
	 * @throws Exception
	 */
	protected TotalSheetByPayeeDetail getDetailUpper(ResultSet rs) throws Exception {

		// Upper line carries only payee code and names; its amount fields stay null.
		TotalSheetByPayeeDetail detail = new TotalSheetByPayeeDetail();
		detail.setTriCode(rs.getString("TRI_CODE"));
		detail.setTriName(rs.getString("TRI_NAME"));
		detail.setJigName(rs.getString("JIG_NAME"));
		detail.setRowType(TotalSheetByPayeeDetail.RowType.DETAIL_UPPER);

		return detail;
	}

	/**
	 * 明細(下段)の情報を取得します。
	 * 
	 * @param rs  明細1件のRS
	 * @return detail 明細(下段)の情報
	 * @throws Exception
	 */
	protected TotalSheetByPayeeDetail getDetailLower(ResultSet rs) throws Exception {

		// Lower line carries the counterpart code and all amounts for the same row as the upper
		// line.
		TotalSheetByPayeeDetail detail = new TotalSheetByPayeeDetail();
		detail.setTjkcode(rs.getString("TJK_CODE"));
		detail.setTriName(rs.getString("TRI_NAME"));
		detail.setJigName(rs.getString("JIG_NAME"));
		detail.setCurCode(rs.getString("CUR_CODE"));
		detail.setZenZan(rs.getBigDecimal("ZEN_ZAN"));
		detail.setSeikyuKin(rs.getBigDecimal("SEIKYU_KIN"));
		detail.setSousaiKin(rs.getBigDecimal("SOUSAI_KIN"));
		detail.setTesuryoKin(rs.getBigDecimal("TESURYO_KIN"));
		detail.setSihaKin(rs.getBigDecimal("SIHA_KIN"));
		detail.setOtherKin(rs.getBigDecimal("OTHER_KIN"));
		detail.setTouSihaKin(rs.getBigDecimal("TOU_SIHA_KIN"));
		detail.setJiKuriKin(rs.getBigDecimal("JI_KURI_KIN"));
		// getInt returns 0 for a null DEC_KETA, so a currency missing from CUR_MST yields 0
		// decimal places.
		detail.setDecKeta(rs.getInt("DEC_KETA"));
		detail.setRowType(TotalSheetByPayeeDetail.RowType.DETAIL_UNNER);

		return detail;
	}

	/**
	 * 請求番号小計、支払日小計、合計の明細情報を取得します。
	 * 
	 * @param rs  明細1件のRS
	 * @return detail 小計・合計の明細情報
	 * @throws Exception
	 */
	protected TotalSheetByPayeeDetail getDetail(ResultSet rs) throws Exception {

		// Called only for rows whose ROW_TYPE is not 0; payee and counterpart fields are left
		// unset.
		TotalSheetByPayeeDetail detail = new TotalSheetByPayeeDetail();
		detail.setCurCode(rs.getString("CUR_CODE"));
		detail.setZenZan(rs.getBigDecimal("ZEN_ZAN"));
		detail.setSeikyuKin(rs.getBigDecimal("SEIKYU_KIN"));
		detail.setSousaiKin(rs.getBigDecimal("SOUSAI_KIN"));
		detail.setTesuryoKin(rs.getBigDecimal("TESURYO_KIN"));
		detail.setSihaKin(rs.getBigDecimal("SIHA_KIN"));
		detail.setOtherKin(rs.getBigDecimal("OTHER_KIN"));
		detail.setTouSihaKin(rs.getBigDecimal("TOU_SIHA_KIN"));
		detail.setJiKuriKin(rs.getBigDecimal("JI_KURI_KIN"));
		detail.setDecKeta(rs.getInt("DEC_KETA"));
		// Any ROW_TYPE other than 1 or 2 maps to TOTAL, which in the rows written above means 3.
		if(rs.getInt("ROW_TYPE") == 1) {
			detail.setRowType(TotalSheetByPayeeDetail.RowType.UTKNOSUM);
		} else if (rs.getInt("ROW_TYPE") == 2) {
			detail.setRowType(TotalSheetByPayeeDetail.RowType.SIHADATESUM);
		} else {
			detail.setRowType(TotalSheetByPayeeDetail.RowType.TOTAL);
		}

		return detail;
	}
}

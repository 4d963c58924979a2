/*
 * Builds a time-charter ledger report for one company by staging rows in the work table T_TC0020
 * and then reading them back in print order. getBook first empties that table and stores one
 * ROW_TYPE 0 row for each voucher that passes the condition's filters. It then runs a chain of
 * INSERT ... SELECT statements. Each one joins those key rows to one kind of detail (hire,
 * commission, others, off-hire or brokerage) and tags the result with its own ROW_TYPE, and a last
 * one adds a total row per voucher. A final ordered query feeds mapping, which turns every row
 * into a detail through getDetail and starts a new header through getHeader whenever the charterer
 * or vessel changes. The statements must run in this order on one connection, because each later
 * step reads what the earlier ones wrote.
 */
package jp.co.zaltefen.trans2.tc.model.ledger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.CommCveType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * Holds no fields of its own. All working state lives in the T_TC0020 table and in local
 * variables, so each call rebuilds the table from scratch.
 */
public class LedgerOutPutGetterImpl extends TModel implements LedgerOutPutGetter {

	@Override
	public LedgerOutPutBook get(LedgerOutPutGetterCondition condition) throws TException {
		LedgerOutPutBook book = getBook(condition);
	    return book;
	}
	
	/**
	 * Runs every staging statement and the final read on the same connection. The ROW_TYPE 0 key
	 * rows written first are the input for every later insert, so the statements cannot be
	 * reordered. The book stays null until the final query succeeds, but any exception is rethrown
	 * before the null could be returned.
	 */
	protected LedgerOutPutBook getBook(LedgerOutPutGetterCondition condition) throws TException {
		
		// This one connection is shared by the delete, all inserts and the final select, and it is
		// closed in the finally block.
		Connection conn = DBUtil.getConnection();
		LedgerOutPutBook book = null;
		try {
			
			// Clears the whole work table, with no WHERE clause. The later statements rely on the
			// table holding only the rows written by this run.
			String delSql = "DELETE FROM T_TC0020 ";

            DBUtil.execute(conn, delSql);

			// Key query: returns the company, voucher date, voucher number, charterer and vessel
			// of each matching TC_HDR voucher. Its text is pasted into the first insert seven
			// times, as the header source and as the EXISTS filter of every union branch.
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT			             	");
			sql.add("   hdr.KAI_CODE,        ");
			sql.add("   hdr.VOUCHER_DATE,    ");
			sql.add("   hdr.VOUCHER_NO,      ");
			sql.add("   hdr.CHARTERER_CODE,  ");
			sql.add("   hdr.VESSEL_CODE      ");
			sql.add("FROM TC_HDR hdr 		 ");
			// The hire detail table is joined only when a hire bound is given, because the hire
			// range filters below refer to the dtl_hire alias.
			if (!Util.isNullOrEmpty(condition.getHireFrom()) || !Util.isNullOrEmpty(condition.getHireTo())) {
				sql.add("  JOIN TC_DTL_HIRE dtl_hire  ");
				sql.add(" ON  hdr.KAI_CODE = dtl_hire.KAI_CODE   ");
				sql.add(" AND hdr.VOUCHER_DATE = dtl_hire.VOUCHER_DATE  ");
				sql.add(" AND hdr.VOUCHER_NO = dtl_hire.VOUCHER_NO  ");
			}
			// These three filters are always applied: the vessel fee type (BR_KBN), the slip type
			// (SA_KBN) and the company code. The statements are executed as plain strings with no
			// separate parameter list, so the values added with each clause must travel inside the
			// text that SQLCreator produces.
			sql.add(" WHERE hdr.BR_KBN = ?", condition.getShipCharges());
			sql.add("   AND hdr.SA_KBN = ?", condition.getCalculate());
			sql.add("   AND hdr.KAI_CODE   = ?", condition.getCompany().getCode());

			// For estimated slips outside adjustment mode, only vouchers whose three S_ columns
			// are all NULL are kept. With adjustment on, or for any other slip type, these columns
			// are not checked.
			if (!condition.isAdjustment() && condition.getCalculate() == TCSlipType.ESTIMATED.value) {
				sql.add("   AND hdr.S_KAI_CODE     IS NULL");
				sql.add("   AND hdr.S_VOUCHER_DATE IS NULL");
				sql.add("   AND hdr.S_VOUCHER_NO   IS NULL");
			}
			
			// Both voucher date bounds are inclusive, and each one is skipped when empty, so
			// giving only a start date leaves the range open at the end.
			if (!Util.isNullOrEmpty(condition.getSlipFrom())){
				sql.add("   AND hdr.VOUCHER_DATE >= ?", condition.getSlipFrom());
			}
			if (!Util.isNullOrEmpty(condition.getSlipTo())){
				sql.add("   AND hdr.VOUCHER_DATE <= ?", condition.getSlipTo());
			}

			// A hire line must lie inside the range. HIRE_FROM is tested against the start and
			// HIRE_TO against the end. With a 1 to 31 March range, a line running 25 March to 5
			// April fails on HIRE_TO, and if it is the voucher's only hire line the voucher is
			// dropped.
			if (!Util.isNullOrEmpty(condition.getHireFrom())) {
				sql.addYMDHMS("   AND dtl_hire.HIRE_FROM >= ?", condition.getHireFrom());
			}
			if (!Util.isNullOrEmpty(condition.getHireTo())) {
				sql.addYMDHMS("   AND dtl_hire.HIRE_TO <=  ?", condition.getHireTo());
			}

			// Charterer and vessel ranges are inclusive on both sides and are compared as the
			// column values stand.
			if (!Util.isNullOrEmpty(condition.getChtrFrom())) {
				sql.add("   AND hdr.CHARTERER_CODE >= ?", condition.getChtrFrom());
			}
			if (!Util.isNullOrEmpty(condition.getChtrTo())){
				sql.add("   AND hdr.CHARTERER_CODE <=  ?", condition.getChtrTo());
			}
			
			if (!Util.isNullOrEmpty(condition.getVesselFrom())) {
				sql.add("   AND hdr.VESSEL_CODE >= ?", condition.getVesselFrom());
			}
			if (!Util.isNullOrEmpty(condition.getVesselTo())) {
				sql.add("   AND hdr.VESSEL_CODE <= ?", condition.getVesselTo());
			}
			
			// Grouping on all selected columns removes the copies caused by the hire join. A
			// voucher with three hire lines inside the range still yields a single key row.
			sql.add("GROUP BY 		      ");
			sql.add(" hdr.CHARTERER_CODE, ");
			sql.add(" hdr.KAI_CODE,       ");
			sql.add(" hdr.VOUCHER_DATE,   ");
			sql.add(" hdr.VOUCHER_NO,     ");
			sql.add(" hdr.VESSEL_CODE     ");
			// First insert. It stores one ROW_TYPE 0 row for each voucher found by the key query.
			// Later steps use these rows only as join keys, and the final read filters them out.
			SQLCreator selectSql = new SQLCreator();
			selectSql.add("INSERT INTO T_TC0020(    ");
			selectSql.add(" KAI_CODE,               ");
			selectSql.add(" VOUCHER_DATE,           ");
			selectSql.add(" VOUCHER_NO,             ");
			selectSql.add(" CHARTERER_CODE,         ");
			selectSql.add(" VESSEL_CODE,            ");
			selectSql.add(" ROW_TYPE      )      ");
			selectSql.add("SELECT 	                ");
			selectSql.add(" header.KAI_CODE,        ");
			selectSql.add(" header.VOUCHER_DATE,    ");
			selectSql.add(" header.VOUCHER_NO,      ");
			selectSql.add(" header.CHARTERER_CODE,  ");
			selectSql.add(" header.VESSEL_CODE,     ");
			selectSql.add(" 0  	 		            ");
			// The key query's result becomes the header side of the join. Its VESSEL_CODE is the
			// one stored, not the vessel code of any detail table.
			selectSql.add("FROM (").add(sql.toString()).add(")	 header 				            ");
			// Collects voucher keys from the header table and from five detail tables. Each branch
			// is limited by an EXISTS test against the key query on company, voucher date and
			// voucher number.
			selectSql.add("  JOIN (SELECT KAI_CODE, VOUCHER_DATE, VOUCHER_NO, VESSEL_CODE 		");
			// This branch returns every voucher the key query found, so each header row has at
			// least one match in the join below.
			selectSql.add("  		  FROM TC_HDR hdr      	  	                                 ");
			selectSql.add(" 		 WHERE exists (SELECT * 		                             ");
			selectSql.add("		     		           FROM ( ").add(sql.toString()).add("		 ) hdr01 ");
			selectSql.add("					     		   WHERE KAI_CODE = hdr.KAI_CODE        ");
			selectSql.add("					     		     AND VOUCHER_DATE = hdr.VOUCHER_DATE");
			selectSql.add("					     		     AND VOUCHER_NO = hdr.VOUCHER_NO)   ");
			selectSql.add("		    UNION 		                                                 ");
			selectSql.add(" 		   SELECT KAI_CODE, VOUCHER_DATE, VOUCHER_NO, VESSEL_CODE    ");
			selectSql.add("    		     FROM TC_DTL_HIRE dtl_hire							 ");
			selectSql.add("  		 	WHERE exists (SELECT * 								     ");
			selectSql.add("							FROM ( ").add(sql.toString()).add(")	 hdr02  ");
			selectSql.add("							WHERE KAI_CODE = dtl_hire.KAI_CODE           ");
			selectSql.add("							AND VOUCHER_DATE = dtl_hire.VOUCHER_DATE ");
			selectSql.add("							AND VOUCHER_NO = dtl_hire.VOUCHER_NO    ");
			// The hire bounds are repeated inside the hire branch, so only hire lines within the
			// range contribute keys there. The parenthesis that opens the next line closes this
			// EXISTS after these bounds.
			if (!Util.isNullOrEmpty(condition.getHireFrom())) {
				selectSql.addYMDHMS(" AND  HIRE_FROM >= ?", condition.getHireFrom());
			}
			if (!Util.isNullOrEmpty(condition.getHireTo())) {
				selectSql.addYMDHMS(" AND HIRE_TO <= ?", condition.getHireTo());
			}
			selectSql.add("        )UNION 											         ");
			selectSql.add("        SELECT KAI_CODE, VOUCHER_DATE, VOUCHER_NO, VESSEL_CODE    ");
			selectSql.add("          FROM TC_DTL_OFF_HIRE dtl_offhire					     ");
			selectSql.add("         WHERE exists (SELECT *									 ");
			selectSql.add("                  FROM ( ").add(sql.toString()).add(")	 hdr03	 ");
			selectSql.add("                 WHERE KAI_CODE = dtl_offhire.KAI_CODE		     ");
			selectSql.add("                   AND VOUCHER_DATE = dtl_offhire.VOUCHER_DATE    ");
			selectSql.add("                   AND VOUCHER_NO = dtl_offhire.VOUCHER_NO)  	 ");
			selectSql.add("        UNION 	 											     ");
			selectSql.add("        SELECT KAI_CODE, VOUCHER_DATE, VOUCHER_NO, VESSEL_CODE    ");
			selectSql.add("          FROM TC_DTL_CMMN dtl_cmmn 						     	 ");
			selectSql.add("         WHERE exists (SELECT * 									 ");
			selectSql.add("                  FROM ( ").add(sql.toString()).add(")	 hdr04	 ");
			selectSql.add("                 WHERE KAI_CODE = dtl_cmmn.KAI_CODE			     ");
			selectSql.add("                   AND VOUCHER_DATE = dtl_cmmn.VOUCHER_DATE 		 ");
			selectSql.add("                   AND VOUCHER_NO = dtl_cmmn.VOUCHER_NO)    	 ");
			selectSql.add("        UNION 	 											     ");
			selectSql.add("        SELECT KAI_CODE, VOUCHER_DATE, VOUCHER_NO, VESSEL_CODE    ");
			selectSql.add("          FROM TC_DTL_BROKERAGE dtl_brokerage					 ");
			selectSql.add("         WHERE exists (SELECT * 									 ");
			selectSql.add("                  FROM ( ").add(sql.toString()).add("	 )	 hdr05	 ");
			selectSql.add("                 WHERE KAI_CODE = dtl_brokerage.KAI_CODE		 ");
			selectSql.add("                   AND VOUCHER_DATE = dtl_brokerage.VOUCHER_DATE 	 ");
			selectSql.add("                   AND VOUCHER_NO = dtl_brokerage.VOUCHER_NO)  	 ");
			selectSql.add("        UNION 	 											     ");
			selectSql.add("        SELECT KAI_CODE, VOUCHER_DATE, VOUCHER_NO, VESSEL_CODE    ");
			selectSql.add("          FROM TC_DTL_OTHERS dtl_others 					     	 ");
			selectSql.add("         WHERE exists (SELECT * 									 ");
			selectSql.add("                  FROM ( ").add(sql.toString()).add("        )	 hdr06   ");
			selectSql.add("                 WHERE KAI_CODE = dtl_others.KAI_CODE		     ");
			selectSql.add("                   AND VOUCHER_DATE = dtl_others.VOUCHER_DATE     ");
			// The union result is named dtl. It is joined to the header rows on the three voucher
			// key columns only, not on vessel.
			selectSql.add("                   AND VOUCHER_NO = dtl_others.VOUCHER_NO)) dtl    ");
			selectSql.add(" 	ON  header.KAI_CODE = dtl.KAI_CODE   ");
			selectSql.add(" 	AND header.VOUCHER_DATE = dtl.VOUCHER_DATE  ");
			selectSql.add(" 	AND header.VOUCHER_NO = dtl.VOUCHER_NO  ");
			selectSql.add(" WHERE 1 = 1							    		         ");
			// UNION removes duplicates across all four columns, including VESSEL_CODE. If detail
			// tables carry different vessel codes for one voucher, that voucher matches several
			// dtl rows. This GROUP BY folds them back into one key row.
			selectSql.add(" GROUP BY header.KAI_CODE,         ");
			selectSql.add("          header.VOUCHER_DATE,     ");
			selectSql.add("          header.VOUCHER_NO,       ");
			selectSql.add("          header.CHARTERER_CODE,   ");
			selectSql.add("          header.VESSEL_CODE       ");
			
			DBUtil.execute(conn, selectSql.toString());
			
			// selectSql is reused for each following step. Every step starts from a fresh
			// SQLCreator so that no earlier text is carried over.
			selectSql = new SQLCreator();
			
			// Shared column list prefixed to every later SELECT. INSERT ... SELECT matches columns
			// by position, so each SELECT must return exactly these 26 columns in this order; the
			// aliases do not affect where a value lands.
			SQLCreator insertSql = new SQLCreator();
			insertSql.add("INSERT INTO T_TC0020(                                               ");
			insertSql.add(" KAI_CODE,                                                          ");
			insertSql.add(" VOUCHER_DATE,                                                      ");
			insertSql.add(" VOUCHER_NO,                                                        ");
			insertSql.add(" CHARTERER_CODE,                                                    ");
			insertSql.add(" VESSEL_CODE,                                                       ");
			insertSql.add(" DATE_FROM,                                                         ");
			insertSql.add(" DATE_TO,                                                           ");
			insertSql.add(" DAYS,                                                              ");
			insertSql.add(" RATE,                                                              ");
			insertSql.add(" DR,                                                                ");
			insertSql.add(" CR,                                                                ");
			insertSql.add(" BASE_TIME_KBN,                                                     ");
			insertSql.add(" AMOUNT,                                                            ");
			insertSql.add(" REMARKS,                                                           ");
			insertSql.add(" SWK_DENDATE,                                                       ");
			insertSql.add(" REGISTER_OUT_CODE,                                                 ");
			insertSql.add(" DTL_NO,                                                            ");
			insertSql.add(" BROKER_CODE,                                                       ");
			insertSql.add(" BROKER_NAME,                                                       ");
			insertSql.add(" CUR_CODE,                                                          ");
			insertSql.add(" DEC_KETA,                                                          ");
			insertSql.add(" HIRE_ADJUSTMENT_FM,                                                ");
			insertSql.add(" HIRE_ADJUSTMENT_DR,                                                ");
			insertSql.add(" HIRE_ADJUSTMENT_CR,                                                ");
			insertSql.add(" COMCVE_KBN,                                                        ");
			insertSql.add(" ROW_TYPE)                                                          ");
			
			// ROW_TYPE 1 rows: one row for each hire line of every staged voucher, carrying its
			// period, days, rate and debit or credit amount.
			selectSql.add("SELECT                                                              ");
			selectSql.add("     tmp.KAI_CODE as KAI_CODE,                                      ");
			selectSql.add("     tmp.VOUCHER_DATE as VOUCHER_DATE,                              ");
			selectSql.add("     tmp.VOUCHER_NO as VOUCHER_NO,                                  ");
			selectSql.add("     tmp.CHARTERER_CODE as CHARTERER_CODE,                          ");
			selectSql.add("     tmp.VESSEL_CODE as VESSEL_CODE,                                ");
			selectSql.add("     dtl.HIRE_FROM as DATE_FROM,                                    ");
			selectSql.add("     dtl.HIRE_TO as DATE_TO,                                        ");
			selectSql.add("     dtl.HIRE_DAYS as DAYS,                                         ");
			selectSql.add("     dtl.HIRE_RATE as RATE,                                         ");
			selectSql.add("     dtl.HIRE_DR as DR,                                             ");
			selectSql.add("     dtl.HIRE_CR as CR,                                             ");
			selectSql.add("     NULL BASE_TIME_KBN,                                            ");
			selectSql.add("     0 as AMOUNT,                                                   ");
			selectSql.add("     NULL as REMARKS,                                               ");
			selectSql.add("     NULL as SWK_DENDATE,                                           ");
			selectSql.add("     NULL REGISTER_OUT_CODE,                                        ");
			selectSql.add("     dtl.DTL_NO DTL_NO,                                             ");
			selectSql.add("     NULL BROKER_CODE,                                              ");
			selectSql.add("     NULL BROKER_NAME,                                              ");
			selectSql.add("     NULL CUR_CODE,                                                 ");
			selectSql.add("     NULL DEC_KETA,                                                 ");
			// The voucher's hire adjustment is copied onto every hire line of that voucher. This
			// is why the total step takes MAX of these columns, counting the adjustment once
			// rather than once per line.
			selectSql.add("     hdr.HIRE_ADJ_REMARKS HIRE_ADJUSTMENT_FM,                       ");
			selectSql.add("     hdr.HIRE_ADJ_DR HIRE_ADJUSTMENT_DR,                            ");
			selectSql.add("     hdr.HIRE_ADJ_CR HIRE_ADJUSTMENT_CR,                            ");
			selectSql.add("     NULL COMCVE_KBN,                                               ");
			selectSql.add("     1 ROW_TYPE                                                     ");
			selectSql.add("  FROM T_TC0020 tmp                                                 ");
			selectSql.add("  INNER JOIN TC_DTL_HIRE dtl on dtl.KAI_CODE = tmp.KAI_CODE         ");
			selectSql.add("                                 AND dtl.VOUCHER_DATE = tmp.VOUCHER_DATE ");
			selectSql.add("                                 AND dtl.VOUCHER_NO = tmp.VOUCHER_NO     ");
			// This is a left join that matches only when at least one adjustment column is filled.
			// Otherwise the three adjustment columns come out NULL while the hire line is still
			// kept.
			selectSql.add("  LEFT OUTER JOIN TC_HDR hdr on hdr.KAI_CODE = tmp.KAI_CODE         ");
			selectSql.add("                                 AND hdr.VOUCHER_DATE = tmp.VOUCHER_DATE ");
			selectSql.add("                                 AND hdr.VOUCHER_NO = tmp.VOUCHER_NO     ");
			selectSql.add("                                 AND (hdr.HIRE_ADJ_REMARKS IS NOT NULL OR");
			selectSql.add("                                     hdr.HIRE_ADJ_DR IS NOT NULL OR      ");
			selectSql.add("                                     hdr.HIRE_ADJ_CR IS NOT NULL)        ");
			selectSql.add("                                 AND tmp.ROW_TYPE = 0                    ");
			// Only the ROW_TYPE 0 key rows are expanded. The hire range, when given, also limits
			// which hire lines of a matching voucher are staged.
			selectSql.add("  WHERE tmp.ROW_TYPE = 0 ");

			if (!Util.isNullOrEmpty(condition.getHireFrom())) {
				selectSql.addYMDHMS("   AND dtl.HIRE_FROM >= ?", condition.getHireFrom());
			}
			if (!Util.isNullOrEmpty(condition.getHireTo())) {
				selectSql.addYMDHMS("   AND dtl.HIRE_TO <=  ?", condition.getHireTo());
			}
			
			// Java string concatenation calls insertSql.toString(), so the column list and the
			// SELECT run as one statement.
			DBUtil.execute(conn, insertSql +  selectSql.toString());
			
			
			
			// Commission lines are staged only for the CHARTERAGE_OUT fee type. For any other
			// type, no rows from this table reach the totals or the output.
			if (condition.getShipCharges() == VesselFeeType.CHARTERAGE_OUT.value ) {
				selectSql = new SQLCreator();
				selectSql.add("    SELECT 														                                                       ");
				selectSql.add("     tmp.KAI_CODE as KAI_CODE,                                      ");
				selectSql.add("     tmp.VOUCHER_DATE as VOUCHER_DATE,                              ");
				selectSql.add("     tmp.VOUCHER_NO as VOUCHER_NO,                                  ");
				selectSql.add("     tmp.CHARTERER_CODE as CHARTERER_CODE,                          ");
				selectSql.add("     tmp.VESSEL_CODE as VESSEL_CODE,                                ");
				selectSql.add("	 	dtl.CMMN_FROM as DATE_FROM,                                	");
				selectSql.add("	 	dtl.CMMN_TO as DATE_TO,                                    	");
				selectSql.add("     NULL as DAYS,                                                  ");
				selectSql.add("     NULL as RATE, 												   ");
				selectSql.add("     dtl.CMMN_DR as DR,                                            ");
				selectSql.add("     dtl.CMMN_CR as CR,                                            ");
				selectSql.add("     NULL as BASE_TIME_KBN,                                        ");
				selectSql.add("     0 as AMOUNT,                                                  ");
				selectSql.add("     NULL as REMARKS,                                              ");
				selectSql.add("     NULL as SWK_DENDATE,                                          ");
				selectSql.add("     NULL REGISTER_OUT_CODE,                                       ");
				selectSql.add("     dtl.DTL_NO DTL_NO,                                            ");
				selectSql.add("      NULL BROKER_CODE,                                            ");
				selectSql.add("      NULL BROKER_NAME,                                            ");
				selectSql.add("      NULL CUR_CODE,                                               ");
				selectSql.add("      NULL DEC_KETA,                                               ");
				selectSql.add("     NULL HIRE_ADJUSTMENT_FM,                                      ");
				selectSql.add("     NULL HIRE_ADJUSTMENT_DR,                                      ");
				selectSql.add("     NULL HIRE_ADJUSTMENT_CR,                                      ");
				selectSql.add("     dtl.COMCVE_KBN,  					                   		   ");
				// The first matching WHEN wins. So a line with both CMMN_DR and CMMN_CR filled and
				// COMCVE_KBN 0 gets 21, not 22. Example: COMCVE_KBN 1 with CMMN_CR 30 and CMMN_DR
				// NULL skips the first WHEN and gets ROW_TYPE 2.
				selectSql.add(" 	CASE  														   ");
				selectSql.add(" 	WHEN dtl.COMCVE_KBN = 0 AND dtl.CMMN_DR IS NOT NULL THEN 21   ");
				
				selectSql.add(" 	WHEN dtl.COMCVE_KBN = 1 AND dtl.CMMN_CR IS NOT NULL THEN 2    ");
				selectSql.add(" 	WHEN dtl.COMCVE_KBN = 0 AND dtl.CMMN_CR IS NOT NULL THEN 22   ");
				selectSql.add(" 	WHEN dtl.COMCVE_KBN = 1 AND dtl.CMMN_DR IS NOT NULL THEN 33   ");
				
				selectSql.add(" 	END ROW_TYPE   												   ");
				selectSql.add("  FROM T_TC0020 tmp   											   ");
				selectSql.add("  INNER JOIN TC_DTL_CMMN dtl ON dtl.KAI_CODE = tmp.KAI_CODE    	   ");
				selectSql.add("                             AND dtl.VOUCHER_DATE = tmp.VOUCHER_DATE ");
				selectSql.add("                             AND dtl.VOUCHER_NO = tmp.VOUCHER_NO     ");
				selectSql.add("  WHERE tmp.ROW_TYPE = 0 										   ");

				
				DBUtil.execute(conn, insertSql + selectSql.toString());
			}
		
			// ROW_TYPE 11 rows: one row for each line in the others detail table of a staged
			// voucher, keeping the line's remarks.
			selectSql = new SQLCreator();
			
			selectSql.add("    SELECT 								   								 	 ");
			selectSql.add("     tmp.KAI_CODE as KAI_CODE,                                      ");
			selectSql.add("     tmp.VOUCHER_DATE as VOUCHER_DATE,                              ");
			selectSql.add("     tmp.VOUCHER_NO as VOUCHER_NO,                                  ");
			selectSql.add("     tmp.CHARTERER_CODE as CHARTERER_CODE,                          ");
			selectSql.add("     tmp.VESSEL_CODE as VESSEL_CODE,                                ");
			selectSql.add("     NULL as DATE_FROM,                                             ");
			selectSql.add("     NULL as DATE_TO,                                               ");
			selectSql.add("     NULL as DAYS,                                                  ");
			selectSql.add("     NULL as RATE,                                                  ");
			// When TAX_CALC_KBN is 0, the line's tax is added into DR (and likewise into CR
			// below); otherwise the plain amount is used. A NULL debit or credit stays NULL
			// instead of becoming tax only.
			selectSql.add("     CASE 							                                        ");
			selectSql.add("     WHEN dtl.OTHERS_DR IS NOT NULL THEN 							          ");
			selectSql.add("         CASE 																                  ");
			selectSql.add("         WHEN TAX_CALC_KBN = 0 THEN 										        ");
			selectSql.add("             dtl.OTHERS_DR + AvoidNull(OTHERS_DR_TAX,0)             ");
			selectSql.add("         ELSE 															                     ");
			selectSql.add("             dtl.OTHERS_DR 												               ");
			selectSql.add("         END 																               ");
			selectSql.add("     ELSE 														                   ");
			selectSql.add("       NULL 															                   ");
			selectSql.add("     END as DR ,  	              											   ");
			selectSql.add("     CASE 									  										 ");
			selectSql.add("     WHEN dtl.OTHERS_CR   IS NOT NULL THEN 										");
			selectSql.add("         CASE 											          						");
			selectSql.add("         WHEN TAX_CALC_KBN = 0 THEN 										   		");
			selectSql.add("              dtl.OTHERS_CR + AvoidNull(OTHERS_CR_TAX ,0)    	");
			selectSql.add("         ELSE 										   		    			");
			selectSql.add("              dtl.OTHERS_CR    									");
			selectSql.add("          END 											   						");
			selectSql.add("     ELSE 		 										   			");
			selectSql.add("       NULL					 									   				");
			selectSql.add("     END as CR ,  										 			");
			selectSql.add("     NULL as BASE_TIME_KBN,                                     ");
			selectSql.add("     0 as AMOUNT,                                                 ");
			selectSql.add("     dtl.REMARKS as REMARKS,                                        ");
			selectSql.add("     NULL as SWK_DENDATE,                                        ");
			selectSql.add("     NULL as REGISTER_OUT_CODE,                         ");
			selectSql.add("     dtl.DTL_NO DTL_NO,                      ");
			selectSql.add("     NULL BROKER_CODE,                            ");
			selectSql.add("     NULL BROKER_NAME,                            ");
			selectSql.add("     NULL CUR_CODE,                                ");
			selectSql.add("     NULL DEC_KETA,                                  ");

			selectSql.add("     NULL HIRE_ADJUSTMENT_FM,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_DR,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_CR,                                      ");
			selectSql.add("     NULL COMCVE_KBN,  					                   		   ");
			selectSql.add("  11 AS ROW_TYPE  ");
			selectSql.add("  FROM T_TC0020 tmp 								             "); 
			selectSql.add("  INNER JOIN TC_DTL_OTHERS dtl on dtl.KAI_CODE = tmp.KAI_CODE         ");
			selectSql.add("                                 AND dtl.VOUCHER_DATE = tmp.VOUCHER_DATE ");
			selectSql.add("                                 AND dtl.VOUCHER_NO = tmp.VOUCHER_NO     ");
			selectSql.add("  WHERE tmp.ROW_TYPE = 0 ");
			
			DBUtil.execute(conn,  insertSql + selectSql.toString());
			
			// ROW_TYPE 5 rows: one row for each off-hire line, with its period, days, rate and
			// amounts, in the same layout as the hire rows.
			selectSql = new SQLCreator();
			
			selectSql.add("    SELECT                                                          ");
			selectSql.add("     tmp.KAI_CODE as KAI_CODE,                                      ");
			selectSql.add("     tmp.VOUCHER_DATE as VOUCHER_DATE,                              ");
			selectSql.add("     tmp.VOUCHER_NO as VOUCHER_NO,                                  ");
			selectSql.add("     tmp.CHARTERER_CODE as CHARTERER_CODE,                          ");
			selectSql.add("     tmp.VESSEL_CODE as VESSEL_CODE,                                ");
			selectSql.add("     dtl.OFF_HIRE_FROM as DATE_FROM,                                ");
			selectSql.add("     dtl.OFF_HIRE_TO as DATE_TO,                                    ");
			selectSql.add("     dtl.OFF_HIRE_DAYS as DAYS,                                     ");
			selectSql.add("     dtl.OFF_HIRE_RATE as RATE,                                     ");
			selectSql.add("     dtl.OFF_HIRE_DR as DR,                                         ");
			selectSql.add("     dtl.OFF_HIRE_CR as CR,                                         ");
			selectSql.add("     NULL as BASE_TIME_KBN,                                         ");
			selectSql.add("     0 as AMOUNT,                                                   ");
			selectSql.add("     NULL as REMARKS,                                               ");
			selectSql.add("     NULL as SWK_DENDATE,                                           ");
			selectSql.add("     NULL REGISTER_OUT_CODE,                                        ");
			selectSql.add("     dtl.DTL_NO DTL_NO,                                        ");
			selectSql.add("     NULL BROKER_CODE,                                              ");
			selectSql.add("     NULL BROKER_NAME,                                              ");
			selectSql.add("     NULL CUR_CODE,                                                 ");
			selectSql.add("     NULL DEC_KETA,                                                 ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_FM,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_DR,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_CR,                                      ");
			selectSql.add("     NULL COMCVE_KBN,  					                   		   ");
			selectSql.add("     5 ROW_TYPE                                                     ");
			selectSql.add("  FROM T_TC0020 tmp                                                 ");
			selectSql.add("  INNER JOIN TC_DTL_OFF_HIRE dtl on dtl.KAI_CODE = tmp.KAI_CODE          ");
			selectSql.add("                                 AND dtl.VOUCHER_DATE = tmp.VOUCHER_DATE ");
			selectSql.add("                                 AND dtl.VOUCHER_NO = tmp.VOUCHER_NO     ");
			selectSql.add("  WHERE tmp.ROW_TYPE = 0 ");
			DBUtil.execute(conn,  insertSql +  selectSql.toString());
			
			// ROW_TYPE 6 rows: brokerage totals. Only AMOUNT is filled, not DR or CR, so these
			// rows stay out of the voucher totals, which exclude type 6.
			selectSql = new SQLCreator();

			selectSql.add("    SELECT                                                          ");
			// The grouping below is per charterer and vessel, not per voucher, so one brokerage
			// row can span several vouchers. Each voucher key column gets its own MIN, so the
			// three values may come from different vouchers.
			selectSql.add("     MIN(tmp.KAI_CODE) as KAI_CODE,                         ");
			selectSql.add("     MIN(tmp.VOUCHER_DATE) as VOUCHER_DATE,                 ");
			selectSql.add("     MIN(tmp.VOUCHER_NO) as VOUCHER_NO,                     ");
			selectSql.add("     tmp.CHARTERER_CODE as CHARTERER_CODE,                          ");
			selectSql.add("     tmp.VESSEL_CODE as VESSEL_CODE,                                ");
			selectSql.add("     NULL as DATE_FROM,                                             ");
			selectSql.add("     NULL as DATE_TO,                                               ");
			selectSql.add("     NULL as DAYS,                                                  ");
			selectSql.add("     NULL as RATE,                                                  ");
			selectSql.add("     NULL as DR,                                                    ");
			selectSql.add("     NULL as CR,                                                    ");
			selectSql.add("     NULL as BASE_TIME_KBN,                                         ");
			// Each line adds its amount plus tax when TAX_CALC_KBN is 0, and only its amount
			// otherwise. The result is summed over all lines that share the grouping columns.
			selectSql.add("     SUM(CASE                          ");
			selectSql.add("   WHEN dtl.TAX_CALC_KBN = 0 THEN    ");

			selectSql.add("    AvoidNull(dtl.AMOUNT,0)  + AvoidNull(dtl.TAX,0)  ");
			selectSql.add("   ELSE    ");

			selectSql.add("    AvoidNull(dtl.AMOUNT,0)  ");
			selectSql.add("   END) AS AMOUNT   ");
			selectSql.add("     ,                                                 ");
			selectSql.add("     NULL as REMARKS,                                               ");
			selectSql.add("     swk.SEI_DEN_DATE AS SWK_DENDATE,                               ");
			selectSql.add("     NULL REGISTER_OUT_CODE,                                        ");
			selectSql.add("     NULL DTL_NO,                                        ");
			selectSql.add("     dtl.BROKER_CODE BROKER_CODE,                                              ");
			selectSql.add("     tri.TRI_NAME BROKER_NAME,                                          ");
			selectSql.add("     dtl.CUR_CODE,      	                                   ");
			selectSql.add("     cur.DEC_KETA,                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_FM,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_DR,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_CR,                                      ");
			selectSql.add("     NULL COMCVE_KBN,  					                   		   ");
			selectSql.add("     6 ROW_TYPE                                                     ");
			selectSql.add("  FROM T_TC0020 tmp                                                 ");
			selectSql.add(" INNER JOIN TC_DTL_BROKERAGE dtl on dtl.KAI_CODE = tmp.KAI_CODE     ");
			selectSql.add("                                AND dtl.VOUCHER_DATE = tmp.VOUCHER_DATE  ");
			selectSql.add("                                AND dtl.VOUCHER_NO = tmp.VOUCHER_NO      ");
			
			selectSql.add("  LEFT JOIN CUR_MST cur ON dtl.KAI_CODE = cur.KAI_CODE                   ");
			selectSql.add("  AND dtl.CUR_CODE = cur.CUR_CODE  ");
			selectSql.add(" LEFT JOIN VW_SWK_DTL swk ON swk.KAICODE = dtl.KAI_CODE          ");
			selectSql.add("                          AND swk.SWK_DENNO = dtl.VOUCHER_NO_BROKERAGE           ");
			selectSql.add("                          AND swk.SWK_GYONO = dtl.DTL_NO * 2    			        ");
			selectSql.add("  LEFT JOIN TRI_MST tri ON tri.KAI_CODE = dtl.KAI_CODE                   ");
			selectSql.add("                       AND tri.TRI_CODE = dtl.BROKER_CODE                ");
			// Lines with a different broker, slip date, currency or broker name fall into separate
			// groups. Two lines for the same charterer, vessel and broker but with different slip
			// dates give two rows.
			selectSql.add(" WHERE tmp.ROW_TYPE = 0          ");
			selectSql.add(" GROUP BY tmp.CHARTERER_CODE,    ");
			selectSql.add("          tmp.VESSEL_CODE,       ");
			selectSql.add("          dtl.BROKER_CODE,       ");
			selectSql.add("          swk.SEI_DEN_DATE,      ");
			selectSql.add("          dtl.CUR_CODE,                ");
			selectSql.add("          cur.DEC_KETA,                 ");
			selectSql.add("          ROW_TYPE,              ");
			selectSql.add("          tri.TRI_NAME           ");

			DBUtil.execute(conn, insertSql +  selectSql.toString());
			
			// ROW_TYPE 7 rows: one total for each staged voucher, built from the rows the earlier
			// steps inserted. This step must therefore run after them.
			selectSql = new SQLCreator();
			
			selectSql.add("    SELECT 								   								 	 ");
			selectSql.add("     tmp.KAI_CODE as KAI_CODE,                                      ");
			selectSql.add("     tmp.VOUCHER_DATE as VOUCHER_DATE,                              ");
			selectSql.add("     tmp.VOUCHER_NO as VOUCHER_NO,                                  ");
			selectSql.add("     tmp.CHARTERER_CODE as CHARTERER_CODE,                          ");
			selectSql.add("     tmp.VESSEL_CODE as VESSEL_CODE,                                ");
			selectSql.add("     NULL as DATE_FROM,                                             ");
			selectSql.add("     NULL as DATE_TO,                                               ");
			selectSql.add("     NULL as DAYS,                                                  ");
			selectSql.add("     NULL as RATE,                                                  ");

			// For CHARTERAGE_OUT the net is credits minus debits, the hire adjustment (on every hire
			// line) included once, and it goes in DR. Otherwise it is debits minus credits and goes in CR. Example for
			// CHARTERAGE_OUT: hire CR 1000, commission DR 50 and adjustment CR 20 give DR 970.
			if (condition.getShipCharges() == VesselFeeType.CHARTERAGE_OUT.value ) {
					selectSql.add("     SUM(AvoidNull(tmp.CR, 0)  - AvoidNull(tmp.DR, 0)) + AvoidNull(MAX(tmp.HIRE_ADJUSTMENT_CR), 0)  - AvoidNull(MAX(tmp.HIRE_ADJUSTMENT_DR), 0) DR,    ");
					selectSql.add("     NULL as CR,                                              ");
			} else {
					selectSql.add("     NULL as DR,                                              ");
					selectSql.add("     SUM(AvoidNull(tmp.DR, 0)  - AvoidNull(tmp.CR, 0)) + AvoidNull(MAX(tmp.HIRE_ADJUSTMENT_DR), 0)  - AvoidNull(MAX(tmp.HIRE_ADJUSTMENT_CR), 0) CR,    ");
			}
			// The base time type, currency and decimal places come from the voucher header, with
			// decimal places read from CUR_MST for that company and currency.
			selectSql.add("     hdr.BASE_TIME_KBN as BASE_TIME_KBN,                          ");
			selectSql.add("     0 as AMOUNT,                                                 ");
			selectSql.add("     NULL as REMARKS,                                             ");
			selectSql.add("     NULL as SWK_DENDATE,                                         ");
			selectSql.add("     NULL REGISTER_OUT_CODE,                                      ");
			selectSql.add("     NULL DTL_NO,                                        ");
			selectSql.add("     NULL BROKER_CODE,                                            ");
			selectSql.add("     NULL BROKER_NAME,                                            ");
			selectSql.add("     hdr.CUR_CODE,                                               ");
			selectSql.add("     cur.DEC_KETA,                                               ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_FM,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_DR,                                      ");
			selectSql.add("     NULL HIRE_ADJUSTMENT_CR,                                      ");
			selectSql.add("     NULL COMCVE_KBN,  					                   		   ");
			selectSql.add("     7 ROW_TYPE                                                   ");
			selectSql.add("  FROM T_TC0020 tmp                                               ");
			// This is an inner join, so a staged row whose voucher has no TC_HDR row adds nothing
			// to a total.
			selectSql.add("INNER JOIN TC_HDR hdr ON hdr.KAI_CODE = tmp.KAI_CODE              "); 
			selectSql.add("                      AND hdr.VOUCHER_DATE = tmp.VOUCHER_DATE     ");
			selectSql.add("                      AND hdr.VOUCHER_NO = tmp.VOUCHER_NO         ");
			selectSql.add("  LEFT JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE            ");
			selectSql.add("                       AND hdr.CUR_CODE = cur.CUR_CODE            ");
			// Key rows (0) and brokerage rows (6) are left out. The total is built from the hire,
			// commission, others and off-hire rows of the voucher.
			selectSql.add(" WHERE tmp.ROW_TYPE NOT IN (0, 6)                                 ");
			// The voucher key columns are grouped together with the header values, so each voucher
			// yields one total row.
			selectSql.add(" GROUP BY tmp.KAI_CODE,                                           ");
			selectSql.add("          tmp.CHARTERER_CODE,                                     ");
			selectSql.add("          tmp.VESSEL_CODE,                                        ");
			selectSql.add("          tmp.VOUCHER_DATE,                                       ");
			selectSql.add("          tmp.VOUCHER_NO,                                         ");
			selectSql.add("          hdr.CUR_CODE,                                           ");
			selectSql.add("          cur.DEC_KETA,                                           ");
			selectSql.add("          hdr.BASE_TIME_KBN                                       ");
			// The final read sorts everything itself, so the order in which these rows are
			// inserted does not decide the output order.
			selectSql.add(" ORDER BY tmp.CHARTERER_CODE,                                     ");
			selectSql.add("          tmp.VESSEL_CODE,                                             ");
			selectSql.add("          tmp.VOUCHER_NO,                    ");
			selectSql.add("          tmp.VOUCHER_DATE,                    ");
			selectSql.add("          ROW_TYPE                                                ");
			
			DBUtil.execute(conn,  insertSql +  selectSql.toString());	

			// Final read of every staged row except the key rows. It adds each vessel's name and
			// the charterer's name for the report.
			selectSql = new SQLCreator();

            selectSql.add(" SELECT tmp.ROW_TYPE,            ");
            selectSql.add("       tmp.KAI_CODE,             ");
            selectSql.add("       tmp.VOUCHER_DATE,         ");
            selectSql.add("       tmp.VOUCHER_NO,           ");
            selectSql.add("       tmp.CHARTERER_CODE,       ");
            selectSql.add("       tmp.VESSEL_CODE,          ");
            selectSql.add("       tmp.DATE_FROM,            ");
            selectSql.add("       tmp.DATE_TO,              ");
            selectSql.add("       tmp.DAYS,                 ");
            selectSql.add("       tmp.RATE,                 ");
            selectSql.add("       tmp.DR,                   ");
            selectSql.add("       tmp.CR,                   ");
            selectSql.add("       tmp.BASE_TIME_KBN,        ");
            selectSql.add("       tmp.AMOUNT,               ");
            selectSql.add("       tmp.REMARKS,              ");
            selectSql.add("       tmp.SWK_DENDATE,          ");
            selectSql.add("       tmp.REGISTER_OUT_CODE,    ");
            selectSql.add("       tmp.BROKER_CODE,          ");
            selectSql.add("       vsl.VESSEL_NAME,          ");
            // TRI_NAME here is the charterer's name, joined on CHARTERER_CODE. The broker's name
            // already travels in BROKER_NAME.
            selectSql.add("       tri.TRI_NAME,             ");
            selectSql.add("       tmp.BROKER_NAME,          ");
            selectSql.add("       tmp.CUR_CODE,             ");
            selectSql.add("       tmp.DEC_KETA,             ");
            selectSql.add("       tmp.HIRE_ADJUSTMENT_FM,   ");
            selectSql.add("       tmp.HIRE_ADJUSTMENT_DR,   ");
            selectSql.add("       tmp.HIRE_ADJUSTMENT_CR,   ");
            selectSql.add("       tmp.COMCVE_KBN  			");
 
            selectSql.add(" FROM T_TC0020 tmp                          ");
            selectSql.add("  LEFT JOIN CM_VESSEL_MST vsl               ");
            selectSql.add("    ON vsl.KAI_CODE    = tmp.KAI_CODE       ");
            selectSql.add("   AND vsl.VESSEL_CODE = tmp.VESSEL_CODE    ");
            selectSql.add("  LEFT JOIN  TRI_MST tri                    ");
            selectSql.add("    ON tri.KAI_CODE    = tmp.KAI_CODE       ");
            selectSql.add("   AND tri.TRI_CODE    = tmp.CHARTERER_CODE ");
            selectSql.add("  WHERE tmp.ROW_TYPE  <> 0                  ");
            // The sort puts each charterer and vessel pair in one continuous block. mapping
            // depends on this, because it starts a new header only when either code changes from
            // the previous row.
            selectSql.add(" ORDER BY tmp.CHARTERER_CODE,         ");
            selectSql.add("          tmp.VESSEL_CODE,            ");
            selectSql.add("          tmp.VOUCHER_DATE,           ");
            selectSql.add("          tmp.VOUCHER_NO,             ");
            // Within a voucher, the total row (7) sorts first. The other rows follow by row type
            // and then by start date, detail number, broker, slip date and currency.
            selectSql.add("          CASE                        ");
            selectSql.add("            WHEN tmp.ROW_TYPE = 7 THEN    ");
            selectSql.add("             1                ");
            selectSql.add("            ELSE              ");
            selectSql.add("             2                ");
            selectSql.add("          END,                ");
            selectSql.add("          tmp.ROW_TYPE,       ");
            selectSql.add("          tmp.DATE_FROM,      ");
            selectSql.add("          tmp.DTL_NO,         ");
            selectSql.add("          tmp.BROKER_CODE,    ");
            selectSql.add("          tmp.SWK_DENDATE,    ");
            selectSql.add("          tmp.CUR_CODE        ");

            // The statement and result set are closed after mapping has read every row, and the
            // connection is closed in the finally block.
            Statement statement = DBUtil.getStatement(conn);
	        ResultSet rs = DBUtil.select(statement,  selectSql.toString());
	        
	        book = mapping(condition, rs);
	        DBUtil.close(rs);
	        DBUtil.close(statement);
	        
		} catch (Exception e) {
			// Any failure, whether SQL or mapping, is rethrown as a TException that wraps the
			// cause.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * Walks the ordered rows once. Every row becomes a detail, and a header is added before the
	 * first row of each new charterer and vessel pair, so each detail follows the header it
	 * belongs to.
	 */
	protected LedgerOutPutBook mapping(LedgerOutPutGetterCondition condition, ResultSet rs) throws Exception {
		
		LedgerOutPutBook book = new LedgerOutPutBook();
		
		book.setCondition(condition);
		
		book.setMaxRowCount(65500);
		
		// Both tracking values start empty. If the first row's codes compare equal to these empty
		// values, no header is added before it.
		String charCode = "";
		String vesselCode = "";
		
		while (rs.next()) {
	        	// Each code passes through Util.avoidNull before the comparison. A change in
	        	// either the charterer or the vessel starts a new header, so one charterer with
	        	// two vessels gets two headers.
	        	if(!Util.avoidNull(rs.getString("CHARTERER_CODE")).equals(charCode) 
	        	|| !Util.avoidNull(rs.getString("VESSEL_CODE")).equals(vesselCode)){
	        		book.addHeader(getHeader(rs));
	        	}

	        	LedgerOutPutDetail detail = getDetail(rs);
	        	
	        	book.addDetail(detail);
	        	
	        	// The tracking values are updated only after the detail is added, so the next row
	        	// is compared with this one.
	        	charCode = Util.avoidNull(rs.getString("CHARTERER_CODE"));
	        	vesselCode = Util.avoidNull(rs.getString("VESSEL_CODE"));
			}
		
		return book;
	}
	
	/**
	 * Takes the header values from the first row of a new charterer and vessel block. Charterer
	 * and vessel names come from the master joins in the final query.
	 */
	protected LedgerOutPutHeader getHeader(ResultSet rs) throws Exception{
		
		LedgerOutPutHeader header = new LedgerOutPutHeader();
		
		header.setCharCode(rs.getString("CHARTERER_CODE"));
		header.setVessel(rs.getString("VESSEL_CODE"));
		header.setChartName(rs.getString("TRI_NAME"));
        header.setVesselName(rs.getString("VESSEL_NAME"));

        return header;
	}
	
	/**
	 * Copies one staged row into a detail. Row types and flags read with getInt return 0 when the
	 * column is NULL, as JDBC defines.
	 */
	protected LedgerOutPutDetail getDetail(ResultSet rs) throws Exception{
		
    	LedgerOutPutDetail detail = new LedgerOutPutDetail();
    	
    	// Only commission rows carry COMCVE_KBN. For every other row the column is NULL, getInt
    	// yields 0, and the type is looked up with 0.
    	detail.setComcveType(CommCveType.get(rs.getInt("COMCVE_KBN")));

        // The row type is looked up with the stored value only for ADDRESS_COMMISION; for every
        // other type the negated value is used. ROW_TYPE 21 with a different commission type looks
        // up -21, and a total row 7 looks up -7.
        if (detail.getComcveType() == CommCveType.ADDRESS_COMMISION) {
            detail.setRowType(LedgerOutPutDetail.ROW_TYPE.get(rs.getInt("ROW_TYPE")));
        } else {
        	detail.setRowType(LedgerOutPutDetail.ROW_TYPE.get(rs.getInt("ROW_TYPE") * -1));
        }
        
        // The index lookup always uses the stored ROW_TYPE, whatever its sign in the line above.
        detail.setRowTypeIndex(LedgerOutPutDetail.ROW_TYPE_INDEX.get(rs.getInt("ROW_TYPE")));
    	
		detail.setCompany(rs.getString("KAI_CODE"));
		detail.setVoucherDate(rs.getDate("VOUCHER_DATE"));
		detail.setVoucherNo(rs.getString("VOUCHER_NO"));
		detail.setCharCode(rs.getString("CHARTERER_CODE"));
		detail.setVessel(rs.getString("VESSEL_CODE"));
		// Read as timestamps so that the time of day of hire and off-hire periods is kept. Both
		// are NULL for total, others and brokerage rows.
		detail.setFrom(rs.getTimestamp("DATE_FROM"));
		detail.setTo(rs.getTimestamp("DATE_TO"));
		// Rate and days go through DecimalUtil.avoidNull, whereas DR, CR and AMOUNT below are
		// stored exactly as read and may be NULL.
		detail.setRate(DecimalUtil.avoidNull(rs.getBigDecimal("RATE")));
		detail.setDays(DecimalUtil.avoidNull(rs.getBigDecimal("DAYS")));
		detail.setDr(rs.getBigDecimal("DR"));
		detail.setCr(rs.getBigDecimal("CR"));
		// The base time type is filled only on total rows; for all other rows it reads as 0.
		detail.setBaseTimeType(rs.getInt("BASE_TIME_KBN"));
		detail.setAmount(rs.getBigDecimal("AMOUNT"));
		detail.setRemarks(rs.getString("REMARKS"));
		// The slip date is set only on brokerage rows, from the journal view joined in the
		// brokerage step.
		detail.setSlipDate(rs.getDate("SWK_DENDATE"));
		detail.setBroker(rs.getString("BROKER_CODE"));
		detail.setBrokerName(rs.getString("BROKER_NAME"));
		detail.setHireAdjustmentFm(rs.getString("HIRE_ADJUSTMENT_FM"));
		detail.setHireAdjustmentDr(rs.getBigDecimal("HIRE_ADJUSTMENT_DR"));
		detail.setHireAdjustmentCr(rs.getBigDecimal("HIRE_ADJUSTMENT_CR"));
		detail.setCurCode(rs.getString("CUR_CODE"));
        // Decimal places come from CUR_MST on brokerage and total rows. Elsewhere the column is
        // NULL and getInt gives 0.
        detail.setPoint(rs.getInt("DEC_KETA"));

    	return detail;
	}

}

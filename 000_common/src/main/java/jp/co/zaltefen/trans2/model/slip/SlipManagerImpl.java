/*
 * Reads, stores, deletes, locks, prints and changes the state of slips, choosing per slip the
 * SlipLogic that names its tables and does its type-specific work. Header reads build one query
 * per header table from a SlipCondition: tables() picks the tables, NAMES joins the master names,
 * where() and order() add filter and sort while collecting bind values in step with the
 * placeholders, and the rows of all tables are concatenated. toSlip then reads each header's
 * lines, and setupMasters attaches master objects through a per-call cache. Deletion can copy
 * headers to history, removes header and lines including group copies, and can reopen lines the
 * slip erased. Locking sets SWK_SHR_KBN with this program and user as owner, checked against the
 * update count.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBookAndLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.MasterCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeManager;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * The slips of all systems. Headers live in the header table of their system (GL_SWK_HDR,
 * AP_SWK_HDR, AR_SWK_HDR, with the deleted and pattern tables beside them), lines in SWK_DTL
 * (pattern lines in SWK_PTN_DTL); the logic of a slip type (SlipLogicFactory) names the tables and
 * builds the slips.
 */
public class SlipManagerImpl extends TModel implements SlipManager {

	/** Systems whose header tables are searched */
	protected static final String[] SYSTEMS = { "GL", "AP", "AR" };

	/** Table of the pattern lines */
	protected static final String PATTERN_DETAIL_TABLE = "SWK_PTN_DTL";

	/** @return a new condition (subclasses may return their own kind) */
	protected SlipCondition createSlipCondition() {
		return new SlipCondition();
	}

	public SlipLogic getSlipLogic(String slipType) {
		// The factory throws TRuntimeException for an unknown type, and it sets the type code and
		// data division on the logic it returns.
		return getComponent(SlipLogicFactory.class).getLogic(slipType);
	}

	/** The logic of a system (GL, AP, AR) */
	protected SlipLogic getSystemLogic(String system) {
		// The component name is the system code followed by -SlipLogic, e.g. AP-SlipLogic; unlike
		// getSlipLogic, no slip type or data division is set on the result.
		return (SlipLogic) getComponent(system + "-SlipLogic");
	}

	/** The logic of a slip, by its type, else by its system */
	protected SlipLogic getLogic(Slip slip) throws TException {
		// A slip type takes precedence; with none, the header's system division picks the logic,
		// and an empty division falls back to GL.
		if (!Util.isNullOrEmpty(slip.getSlipType())) {
			return getSlipLogic(slip.getSlipType());
		}
		return getSystemLogic(Util.isNullOrEmpty(slip.getHeader().getSWK_SYS_KBN()) ? "GL" : slip.getHeader()
				.getSWK_SYS_KBN());
	}

	/**
	 * The header tables to search for a condition: those of its slip types, else (also when the
	 * types of other systems are searched, which may live in any system's table) all
	 */
	protected List<String> tables(SlipCondition c, int kind) throws TException {
		List<String> list = new ArrayList<String>();
		// Only a non-empty type list searched without other systems narrows the tables. Duplicates
		// are dropped, so two GL types and one AP type give two tables.
		if (c != null && c.getSlipTypeList() != null && c.getSlipTypeList().length != 0 && !c.isIncludeOtherSystem()) {
			for (String type : c.getSlipTypeList()) {
				String t = table(getSlipLogic(type), kind);
				if (!list.contains(t)) {
					list.add(t);
				}
			}
			return list;
		}
		// A null condition (the deleted slip lists pass one), no types, or a search that includes
		// other systems gives every system's table, in the order GL, AP, AR.
		for (String s : SYSTEMS) {
			list.add(table(getSystemLogic(s), kind));
		}
		return list;
	}

	/** Table of a logic: 0 headers, 1 deleted headers, 2 pattern headers */
	protected static String table(SlipLogic logic, int kind) {
		// Any kind other than 0 or 1 gives the pattern table.
		return kind == 0 ? logic.getHeaderTable() : kind == 1 ? logic.getDeleteHeaderTable() : logic
				.getPatternHeaderTable();
	}

	/** The where clause of a condition on the headers, its values added to args */
	protected String where(SlipCondition c, List<Object> args) {
		// The always-true start lets each filter append with AND, and the helpers skip null or
		// empty values, so an empty condition gives just WHERE 1 = 1. Each placeholder is appended
		// in the same order as its value is added to args; the two must stay in step.
		StringBuilder sb = new StringBuilder(" WHERE 1 = 1");
		eq(sb, args, "KAI_CODE", c.getCompanyCode());
		eq(sb, args, "SWK_DEN_NO", c.getSlipNo());
		cmp(sb, args, "SWK_DEN_NO >=", c.getSlipNoFrom());
		cmp(sb, args, "SWK_DEN_NO <=", c.getSlipNoTo());
		like(sb, args, "SWK_DEN_NO", c.getSlipNoLike(), false);
		cmp(sb, args, "SWK_DEN_DATE >=", c.getSlipDateFrom());
		cmp(sb, args, "SWK_DEN_DATE <=", c.getSlipDateTo());
		cmp(sb, args, "SWK_IRAI_DATE >=", c.getRequestDateFrom());
		cmp(sb, args, "SWK_IRAI_DATE <=", c.getRequestDateTo());
		cmp(sb, args, "SWK_SIHA_DATE >=", c.getPaymentDayFrom());
		cmp(sb, args, "SWK_SIHA_DATE <=", c.getPaymentDayTo());
		cmp(sb, args, "SWK_AR_DATE >=", c.getReceiveDayFrom());
		cmp(sb, args, "SWK_AR_DATE <=", c.getReceiveDayTo());
		cash(sb, args, ">=", c.getCashDayFrom());
		cash(sb, args, "<=", c.getCashDayTo());
		cmp(sb, args, "INP_DATE >=", c.getEntryDateFrom());
		cmp(sb, args, "INP_DATE <=", c.getEntryDateTo());
		// The update bound is met by either the input or the update date, so the same value is
		// bound twice.
		if (c.getUpdateDateFrom() != null) {
			sb.append(" AND (INP_DATE >= ? OR UPD_DATE >= ?)");
			args.add(c.getUpdateDateFrom());
			args.add(c.getUpdateDateFrom());
		}
		eq(sb, args, "SWK_TRI_CODE", c.getCustmorCode());
		eq(sb, args, "SWK_CUR_CODE", c.getCurrencyCode());
		eq(sb, args, "SWK_IRAI_DEP_CODE", c.getRequestDeptCode(), c.isRequestDeptCodeIncledNull());
		eq(sb, args, "SWK_DEP_CODE", c.getDepartmentCode());
		eq(sb, args, "SWK_IRAI_EMP_CODE", c.getRequestEmpCode(), c.isRequestEmpCodeIncledNull());
		like(sb, args, "SWK_TEK", c.getRemarksLike(), true);
		like(sb, args, "SWK_TRI_NAME_S", c.getCustmorNamesLike(), true);
		like(sb, args, "SWK_EMP_NAME_S", c.getEmployeeNamesLike(), true);
		// The type list and the sub-select share one parenthesis: in() opens it through the column
		// text "(SWK_DEN_SYU", and the appended text closes it. t.KAI_CODE refers to the derived
		// table alias built in headers().
		if (c.isIncludeOtherSystem() && c.getSlipTypeList() != null && c.getSlipTypeList().length != 0) {
			// the types flagged as another system's are listed beside the given ones
			in(sb, args, "(SWK_DEN_SYU", c.getSlipTypeList());
			sb.append(" OR SWK_DEN_SYU IN (SELECT DEN_SYU_CODE FROM DEN_SYU_MST WHERE KAI_CODE = t.KAI_CODE AND TA_SYS_KBN = ?))");
			// The sub-select's flag is bound after the type codes, matching its placeholder's
			// position.
			args.add("1");
		} else {
			in(sb, args, "SWK_DEN_SYU", c.getSlipTypeList());
		}
		in(sb, args, "SWK_DEN_NO", c.getSlipNoList());
		in(sb, args, "SWK_DATA_KBN", c.getDataKindList());
		// The int states are boxed into an Object array for in(); an empty array adds no filter.
		int[] states = c.getSlipStateList();
		if (states != null) {
			Object[] v = new Object[states.length];
			for (int i = 0; i < v.length; i++) {
				v[i] = states[i];
			}
			in(sb, args, "SWK_UPD_KBN", v);
		}
		// -1 means no filter on lock state; 0 is a real value and is filtered on. The group
		// division below follows the same rule.
		if (c.getLockState() != -1) {
			eq(sb, args, "SWK_SHR_KBN", c.getLockState());
		}
		if (c.getGroupAccountDivision() != -1) {
			eq(sb, args, "SWK_TUKE_KBN", c.getGroupAccountDivision());
		}
		if (c.isEstimateCancelFlg()) {
			// estimates not cancelled yet
			sb.append(" AND SWK_EST_CANCEL_DEN_NO IS NULL");
		}
		return sb.toString();
	}

	/** A bound of the cash day range: met by the payment or the collection date */
	private static void cash(StringBuilder sb, List<Object> args, String op, Object v) {
		// The same date is bound once per column; e.g. a from-date D gives AND (SWK_SIHA_DATE >= ?
		// OR SWK_AR_DATE >= ?) with args D, D.
		if (!Util.isNullOrEmpty(v)) {
			sb.append(" AND (SWK_SIHA_DATE ").append(op).append(" ? OR SWK_AR_DATE ").append(op).append(" ?)");
			args.add(v);
			args.add(v);
		}
	}

	/** A partial match: a piece made by toSQL() (one quoted text) as it is, else a parameter */
	private static void like(StringBuilder sb, List<Object> args, String column, String v, boolean contains) {
		if (Util.isNullOrEmpty(v)) {
			return;
		}
		// The pattern accepts only a whole " LIKE '...'" clause whose single quotes are doubled
		// inside, and it is appended as it stands. Any other value is bound, with a trailing %,
		// plus a leading % when contains is set: ABC becomes ABC% for slip numbers and %ABC% for
		// remarks or names.
		if (v.matches(" LIKE '([^']|'')*'")) {
			sb.append(" AND ").append(column).append(v);
		} else {
			sb.append(" AND ").append(column).append(" LIKE ?");
			args.add((contains ? "%" : "") + v + "%");
		}
	}

	private static void eq(StringBuilder sb, List<Object> args, String column, Object v) {
		cmp(sb, args, column + " =", v);
	}

	/** An equal code, or (orNull) that code or none */
	private static void eq(StringBuilder sb, List<Object> args, String column, Object v, boolean orNull) {
		// The or-null form applies only when a value is given; orNull without a value falls
		// through to eq, which adds nothing, so there is no filter at all.
		if (orNull && !Util.isNullOrEmpty(v)) {
			sb.append(" AND (").append(column).append(" = ? OR ").append(column).append(" IS NULL)");
			args.add(v);
		} else {
			eq(sb, args, column, v);
		}
	}

	private static void cmp(StringBuilder sb, List<Object> args, String column, Object v) {
		// The column text carries the operator, and " ?" completes it; null or empty values add no
		// clause.
		if (!Util.isNullOrEmpty(v)) {
			sb.append(" AND ").append(column).append(" ?");
			args.add(v);
		}
	}

	private static void in(StringBuilder sb, List<Object> args, String column, Object[] values) {
		// A null or empty array adds nothing rather than an empty IN (); e.g. three values give IN
		// (?, ?, ?) and three args.
		if (values == null || values.length == 0) {
			return;
		}
		sb.append(" AND ").append(column).append(" IN (");
		for (int i = 0; i < values.length; i++) {
			sb.append(i == 0 ? "?" : ", ?");
			args.add(values[i]);
		}
		sb.append(')');
	}

	/** The ORDER BY of a condition */
	protected static String order(SlipCondition c, String def) {
		// Order columns are appended as given, not bound. SWK_GYO_NO is skipped, and when nothing
		// remains (null, empty, or only that column) the default order is used.
		List<String> o = c == null ? null : c.getOrder();
		StringBuilder sb = new StringBuilder();
		if (o != null) {
			for (String col : o) {
				if (!col.equals("SWK_GYO_NO")) {
					sb.append(sb.length() == 0 ? " ORDER BY " : ", ").append(col);
				}
			}
		}
		return sb.length() == 0 ? " ORDER BY " + def : sb.toString();
	}

	/** The names the header lists and prints show, from the masters of the header's codes */
	protected static final String NAMES = "SELECT h.*, syu.DEN_SYU_NAME SWK_DEN_SYU_NAME, syu.DEN_SYU_NAME_S SWK_DEN_SYU_NAME_S,"
			+ " syu.DEN_SYU_NAME_K SWK_DEN_SYU_NAME_K, dep.DEP_NAME SWK_IRAI_DEP_NAME, dep.DEP_NAME_S SWK_IRAI_DEP_NAME_S,"
			+ " hdep.DEP_NAME SWK_DEP_NAME, hdep.DEP_NAME_S SWK_DEP_NAME_S,"
			+ " irai.EMP_NAME SWK_IRAI_EMP_NAME, irai.EMP_NAME_S SWK_IRAI_EMP_NAME_S, syo.EMP_NAME SWK_SYO_EMP_NAME,"
			+ " syo.EMP_NAME_S SWK_SYO_EMP_NAME_S, emp.EMP_NAME SWK_EMP_NAME, emp.EMP_NAME_S SWK_EMP_NAME_S,"
			+ " tri.TRI_NAME SWK_TRI_NAME, tri.TRI_NAME_S SWK_TRI_NAME_S, cbk.CBK_NAME SWK_CBK_NAME, hoh.HOH_HOH_NAME SWK_HOH_NAME,"
			+ " cur.DEC_KETA SWK_CUR_DEC_KETA FROM %s h"
			+ " LEFT JOIN DEN_SYU_MST syu ON syu.KAI_CODE = h.KAI_CODE AND syu.DEN_SYU_CODE = h.SWK_DEN_SYU"
			+ " LEFT JOIN BMN_MST dep ON dep.KAI_CODE = h.KAI_CODE AND dep.DEP_CODE = h.SWK_IRAI_DEP_CODE"
			+ " LEFT JOIN BMN_MST hdep ON hdep.KAI_CODE = h.KAI_CODE AND hdep.DEP_CODE = h.SWK_DEP_CODE"
			+ " LEFT JOIN EMP_MST irai ON irai.KAI_CODE = h.KAI_CODE AND irai.EMP_CODE = h.SWK_IRAI_EMP_CODE"
			+ " LEFT JOIN EMP_MST syo ON syo.KAI_CODE = h.KAI_CODE AND syo.EMP_CODE = h.SWK_SYO_EMP_CODE"
			+ " LEFT JOIN EMP_MST emp ON emp.KAI_CODE = h.KAI_CODE AND emp.EMP_CODE = h.SWK_EMP_CODE"
			+ " LEFT JOIN TRI_MST tri ON tri.KAI_CODE = h.KAI_CODE AND tri.TRI_CODE = h.SWK_TRI_CODE"
			+ " LEFT JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = h.KAI_CODE AND cbk.CBK_CBK_CODE = h.SWK_CBK_CODE"
			+ " LEFT JOIN AP_HOH_MST hoh ON hoh.KAI_CODE = h.KAI_CODE AND hoh.HOH_HOH_CODE = h.SWK_HOH_CODE"
			+ " LEFT JOIN CUR_MST cur ON cur.KAI_CODE = h.KAI_CODE AND cur.CUR_CODE = h.SWK_CUR_CODE";

	/** Headers of some tables, with the names of their codes */
	protected List<SWK_HDR> headers(SlipCondition c, int kind) throws TException {
		List<SWK_HDR> list = new ArrayList<SWK_HDR>();
		for (String table : tables(c, kind)) {
			List<Object> args = new ArrayList<Object>();
			// NAMES is wrapped as the derived table t so that where() can filter on the joined
			// name columns such as SWK_TRI_NAME_S. Each table is queried and sorted on its own,
			// and the results are appended, so the order holds only within one table.
			String sql = "SELECT * FROM (" + String.format(NAMES, table) + ") t" + where(c, args)
					+ order(c, "KAI_CODE, SWK_DEN_NO");
			list.addAll(SlipSql.select(SWK_HDR.class, sql, args.toArray()));
		}
		return list;
	}

	public List<SWK_HDR> getHeader(SlipCondition condition) throws TException {
		return headers(condition, 0);
	}

	public byte[] getHeaderExcel(SlipCondition condition) throws TException {
		// Returns null, not an empty workbook, when nothing matches.
		List<SWK_HDR> list = getHeader(condition);
		if (list.isEmpty()) {
			return null;
		}
		try {
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet("SWK_HDR");
			String[] titles = { "KAI_CODE", "SWK_DEN_NO", "SWK_DEN_DATE", "SWK_DEN_SYU", "SWK_UPD_KBN",
					"SWK_IRAI_DEP_CODE", "SWK_IRAI_EMP_CODE", "SWK_CUR_CODE", "SWK_KIN", "SWK_TEK" };
			// Row 0 holds the titles translated through getWord; data rows start at 1.
			HSSFRow title = sheet.createRow(0);
			for (int i = 0; i < titles.length; i++) {
				title.createCell(i).setCellValue(getWord(titles[i]));
			}
			int r = 1;
			for (SWK_HDR h : list) {
				HSSFRow row = sheet.createRow(r++);
				Object[] v = { h.getKAI_CODE(), h.getSWK_DEN_NO(), h.getSWK_DEN_DATE(), h.getSWK_DEN_SYU(),
						h.getSWK_UPD_KBN(), h.getSWK_IRAI_DEP_CODE(), h.getSWK_IRAI_EMP_CODE(), h.getSWK_CUR_CODE(),
						h.getSWK_KIN(), h.getSWK_TEK() };
				for (int i = 0; i < v.length; i++) {
					// Numbers go in as numeric cells, dates as yyyy/MM/dd text, and anything else
					// as its text, with null as an empty string.
					if (v[i] instanceof Number) {
						row.createCell(i).setCellValue(((Number) v[i]).doubleValue());
					} else if (v[i] instanceof Date) {
						row.createCell(i).setCellValue(new java.text.SimpleDateFormat("yyyy/MM/dd").format((Date) v[i]));
					} else {
						row.createCell(i).setCellValue(v[i] == null ? "" : v[i].toString());
					}
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			wb.write(out);
			return out.toByteArray();
		} catch (java.io.IOException e) {
			// An IOException from writing the workbook is wrapped in TException.
			throw new TException(e);
		}
	}

	/** A slip of a header with its lines */
	protected Slip toSlip(SWK_HDR hdr, SlipCondition c, String detailTable) throws TException {
		Slip slip = new Slip(hdr);
		// The login company object is attached only to a header of the login company; other
		// companies stay unset here and are resolved later by buildSlip, books or setupMasters.
		if (getCompany() != null && hdr.getKAI_CODE() != null && hdr.getKAI_CODE().equals(getCompanyCode())) {
			slip.setCompany(getCompany());
		}
		// The lookup runs only when the header carries a bill division but no bill type; if there
		// is no match, the type stays null.
		if (hdr.getBillType() == null && !Util.isNullOrEmpty(hdr.getSWK_SEI_KBN())) {
			// the bill type of a receivable slip, by its stored division
			BillTypeSearchCondition bc = new BillTypeSearchCondition();
			bc.setCompanyCode(hdr.getKAI_CODE());
			bc.setCode(hdr.getSWK_SEI_KBN());
			List<BillType> types = getComponent(BillTypeManager.class).get(bc);
			if (!types.isEmpty()) {
				hdr.setBillType(types.get(0));
			}
		}
		StringBuilder sql = new StringBuilder("SELECT * FROM " + detailTable + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?");
		List<Object> args = new ArrayList<Object>();
		args.add(hdr.getKAI_CODE());
		args.add(hdr.getSWK_DEN_NO());
		// The currency type and the book number both restrict SWK_BOOK_NO, so when both are set, a
		// line must match each. A null condition reads every line.
		if (c != null && c.getCurrencyType() != null) {
			sql.append(" AND SWK_BOOK_NO = ?");
			args.add(c.getCurrencyType().value);
		}
		if (c != null && c.getAutoDivision() != null) {
			sql.append(" AND SWK_AUTO_KBN = ?");
			args.add(c.getAutoDivision());
		}
		if (c != null && c.getBookNo() != null) {
			sql.append(" AND SWK_BOOK_NO = ?");
			args.add(c.getBookNo());
		}
		// Lines come grouped by book, then by line number.
		sql.append(" ORDER BY SWK_BOOK_NO, SWK_GYO_NO");
		slip.setDetails(SlipSql.select(SWK_DTL.class, sql.toString(), args.toArray()));
		for (SWK_DTL dtl : slip.getDetails()) {
			// a line erasing a BS line (not the erased one, 1) carries that line, as when it was entered
			if (!PATTERN_DETAIL_TABLE.equals(detailTable) && dtl.getSWK_KESI_KBN() != 1
					&& !Util.isNullOrEmpty(dtl.getSWK_SOUSAI_DEN_NO())) {
				// The erased line is read from SWK_DTL by the linked slip and line number. When
				// several books hold that line, the first book's row is taken; if none is found,
				// bsDetail is null.
				List<SWK_DTL> bs = SlipSql.select(SWK_DTL.class, "SELECT * FROM SWK_DTL WHERE KAI_CODE = ? AND SWK_DEN_NO = ?"
						+ " AND SWK_GYO_NO = ? ORDER BY SWK_BOOK_NO", dtl.getKAI_CODE(), dtl.getSWK_SOUSAI_DEN_NO(),
						dtl.getSWK_SOUSAI_GYO_NO());
				dtl.setBsDetail(bs.isEmpty() ? null : bs.get(0));
			}
		}
		// Runs after the lines are read, since setupMasters walks them.
		setupMasters(slip);
		return slip;
	}

	/**
	 * Gives a slip read back the masters of its codes, which the screens showing it read: the
	 * header's currency, item, department, customer, employee, payment method, payment setting,
	 * bank account and payment date type, and each line's company, currency, item, department,
	 * customer, employee and tax (the stored tax rate kept).
	 * 
	 * @param slip slip read back
	 * @throws TException
	 */
	public void setupMasters(Slip slip) throws TException {
		// One cache per call holds the masters, keyed manager/company/code, and the company
		// objects, keyed by the bare company code. A missing master is cached as null, so each
		// code is read only once per slip.
		Map<String, Object> cache = new HashMap<String, Object>();
		SWK_HDR hdr = slip.getHeader();
		String kai = hdr.getKAI_CODE();
		ItemManager items = getComponent(ItemManager.class);
		// a code the master no longer holds stays as it is
		Object o = master(cache, CurrencyManager.class, new CurrencySearchCondition(), kai, hdr.getSWK_CUR_CODE());
		if (o != null) {
			hdr.setCurrency((Currency) o);
		}
		// The item, department, bank account and payment setting are set even when null, unlike
		// the conditional setters, which leave an earlier value when the master lacks the code.
		hdr.setItem(items.getItem(kai, hdr.getSWK_KMK_CODE(), hdr.getSWK_HKM_CODE(), hdr.getSWK_UKM_CODE()));
		// A receiving department, when present, is the one shown: stored D1 with receiving D2
		// shows D2's master. The saved D1 is then written back after setDepartment.
		String dep = Util.isNullOrEmpty(hdr.getSWK_UKE_DEP_CODE()) ? hdr.getSWK_DEP_CODE() : hdr.getSWK_UKE_DEP_CODE();
		String depCode = hdr.getSWK_DEP_CODE();
		hdr.setDepartment((Department) master(cache, DepartmentManager.class, new DepartmentSearchCondition(), kai, dep));
		hdr.setSWK_DEP_CODE(depCode); // the stored code stays when the shown department is the receiving one
		if ((o = master(cache, CustomerManager.class, new CustomerSearchCondition(), kai, hdr.getSWK_TRI_CODE())) != null) {
			hdr.setCustomer((Customer) o);
		}
		if ((o = master(cache, EmployeeManager.class, new EmployeeSearchCondition(), kai, hdr.getSWK_EMP_CODE())) != null) {
			hdr.setEmployee((Employee) o);
		}
		if ((o = master(cache, PaymentMethodManager.class, new PaymentMethodSearchCondition(), kai, hdr.getSWK_HOH_CODE())) != null) {
			hdr.setPaymentMethod((PaymentMethod) o);
		}
		hdr.setBankAccount((BankAccount) master(cache, BankAccountManager.class, new BankAccountSearchCondition(), kai,
				hdr.getSWK_CBK_CODE()));
		// The payment setting search also carries the header's customer code.
		PaymentSettingSearchCondition ps = new PaymentSettingSearchCondition();
		ps.setCustomerCode(hdr.getSWK_TRI_CODE());
		hdr.setPaymentSetting((PaymentSetting) master(cache, PaymentSettingManager.class, ps, kai, hdr.getSWK_TJK_CODE()));
		hdr.setPaymentType(PaymentDateType.getPaymentDateType(hdr.getSWK_SIHA_KBN()));
		CompanyManager companies = getComponent(CompanyManager.class);
		for (SWK_DTL dtl : slip.getDetails()) {
			// A line's own company code, else the header's, selects its masters; e.g. a line of
			// company B on a slip of A reads B's currency, items and tax.
			String k = Util.isNullOrEmpty(dtl.getSWK_K_KAI_CODE()) ? kai : dtl.getSWK_K_KAI_CODE();
			if (!cache.containsKey(k)) {
				// The slip's company object is reused for the header's company; any other company
				// is read once from CompanyManager.
				cache.put(k, k.equals(kai) && slip.getCompany() != null ? slip.getCompany() : companies.get(k));
			}
			dtl.setAppropriateCompany((Company) cache.get(k));
			dtl.setCurrency((Currency) master(cache, CurrencyManager.class, new CurrencySearchCondition(), k, dtl.getSWK_CUR_CODE()));
			dtl.setItem(items.getItem(k, dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl.getSWK_UKM_CODE()));
			if ((o = master(cache, DepartmentManager.class, new DepartmentSearchCondition(), k, dtl.getSWK_DEP_CODE())) != null) {
				dtl.setDepartment((Department) o);
			}
			if ((o = master(cache, CustomerManager.class, new CustomerSearchCondition(), k, dtl.getSWK_TRI_CODE())) != null) {
				dtl.setCustomer((Customer) o);
			}
			if ((o = master(cache, EmployeeManager.class, new EmployeeSearchCondition(), k, dtl.getSWK_EMP_CODE())) != null) {
				dtl.setEmployee((Employee) o);
			}
			if ((o = master(cache, ConsumptionTaxManager.class, new ConsumptionTaxSearchCondition(), k, dtl.getSWK_ZEI_CODE())) != null) {
				// The stored rate is saved before setTax and restored after it, so the line keeps
				// the rate it was entered with.
				java.math.BigDecimal rate = dtl.getSWK_ZEI_RATE();
				dtl.setTax((ConsumptionTax) o);
				dtl.setSWK_ZEI_RATE(rate);
			}
		}
	}

	/**
	 * @return the master of a code through its manager's get(condition), read once per slip (null
	 *         for no code, or a code not in the master)
	 */
	private Object master(Map<String, Object> cache, Class<?> manager, MasterCondition c, String company, String code)
			throws TException {
		// An empty code returns null without a lookup or a cache entry.
		if (Util.isNullOrEmpty(code)) {
			return null;
		}
		// The key is e.g. CurrencyManager/A/JPY. The condition's other fields, such as the payment
		// setting's customer, are not part of it.
		String key = manager.getSimpleName() + "/" + company + "/" + code;
		if (!cache.containsKey(key)) {
			c.setCompanyCode(company);
			c.setCode(code);
			try {
				// Calls the manager component's get method that takes exactly the condition's
				// runtime class, keeping the first result; a null or empty result is stored as
				// null.
				List<?> list = (List<?>) manager.getMethod("get", c.getClass()).invoke(getComponent(manager), c);
				cache.put(key, list == null || list.isEmpty() ? null : list.get(0));
			} catch (java.lang.reflect.InvocationTargetException e) {
				// A TException thrown inside get passes through unchanged; any other cause, and
				// reflection failures, are wrapped in TException.
				throw e.getCause() instanceof TException ? (TException) e.getCause() : new TException(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new TException(e);
			}
		}
		return cache.get(key);
	}

	public List<Slip> getSlip(SlipCondition condition) {
		try {
			List<Slip> list = new ArrayList<Slip>();
			for (SWK_HDR hdr : getHeader(condition)) {
				list.add(toSlip(hdr, condition, "SWK_DTL"));
			}
			// none found: null, as the callers test (e.g. the TC statement's slip look-up)
			return list.isEmpty() ? null : list;
		} catch (TException e) {
			// The interface method declares no checked exception, so failures are rethrown
			// unchecked.
			throw new jp.co.zaltefen.trans.common.except.TRuntimeException(e);
		}
	}

	public Slip getSlip(SWK_HDR hdr, SlipCondition condition) throws TException {
		List<Slip> list = getSlip(condition);
		if (list == null) {
			return null;
		}
		for (Slip s : list) {
			// hdr only chooses among the results; the condition does the search. With no header,
			// or one without a company code, the first slip is returned; otherwise the first slip
			// of that company, else the first overall.
			if (hdr == null || Util.isNullOrEmpty(hdr.getKAI_CODE()) || hdr.getKAI_CODE().equals(s.getCompanyCode())) {
				return s;
			}
		}
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Slip> getHistorySlip(SlipCondition condition) throws TException {
		List<Slip> list = new ArrayList<Slip>();
		// History rows are headers only, so no lines or masters are read.
		for (SWK_HDR hdr : headers(condition, 1)) {
			list.add(new Slip(hdr));
		}
		return list;
	}

	public List<SWK_HDR> getPatternHeader(SlipCondition condition) {
		try {
			return headers(condition, 2);
		} catch (TException e) {
			// Wrapped unchecked, as in getSlip(condition).
			throw new jp.co.zaltefen.trans.common.except.TRuntimeException(e);
		}
	}

	public Slip getPatternSlip(SWK_HDR hdr) throws TException {
		SlipCondition c = createSlipCondition();
		// Searches by company and number only, using the header's company, else the login company.
		c.setCompanyCode(hdr.getKAI_CODE() != null ? hdr.getKAI_CODE() : getCompanyCode());
		c.setSlipNo(hdr.getSWK_DEN_NO());
		List<Slip> list = getPatternSlip(c);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Slip> getPatternSlip(SlipCondition condition) throws TException {
		List<Slip> list = new ArrayList<Slip>();
		for (SWK_HDR hdr : headers(condition, 2)) {
			// Pattern lines are read with no condition, so every book and line comes back, and the
			// erased-line lookup is skipped for this table.
			list.add(toSlip(hdr, null, PATTERN_DETAIL_TABLE));
		}
		return list;
	}

	public List<Message> checkSlipError(Slip slip) throws TException {
		return getLogic(slip).checkSlipError(slip);
	}

	public void setSlipNo(Slip slip) throws TException {
		// The new number comes from the type's logic.
		slip.setSlipNo(getLogic(slip).newSlipNo(slip));
		// the lines carry the number too (a slip built before it was numbered)
		for (SWK_DTL dtl : slip.getDetails()) {
			dtl.setSWK_DEN_NO(slip.getSlipNo());
		}
	}

	public List<Slip> buildSlip(Slip slip) throws TException {
		List<Slip> list = getLogic(slip).buildSlip(slip);
		// a logic that builds new slips (the FA books merged into one) leaves them the entered slip's company
		for (Slip s : list) {
			// A built slip with the entered slip's company code reuses its company object, any
			// other code is read from CompanyManager, and a slip without a code is left as it is.
			if (s.getCompany() == null && slip.getCompany() != null && slip.getCompanyCode().equals(s.getCompanyCode())) {
				s.setCompany(slip.getCompany());
			} else if (s.getCompany() == null && !Util.isNullOrEmpty(s.getCompanyCode())) {
				// the lines of another company go to a slip of that company (SlipLogic.transferCompanySlip)
				s.setCompany(getComponent(CompanyManager.class).get(s.getCompanyCode()));
			}
		}
		return list;
	}

	public void entry(Slip slip) throws TException {
		// Storing is delegated to the entry component of the slip's logic.
		getLogic(slip).getSlipEntry().entry(slip);
	}

	public List<Slip> buildAndEntry(Slip slip) throws TException {
		// Built slips are stored in the order buildSlip returns them; an exception from entry
		// stops the remaining ones.
		List<Slip> list = buildSlip(slip);
		for (Slip s : list) {
			entry(s);
		}
		return list;
	}

	public void buildAndEntryPattern(Slip slip) throws TException {
		SlipLogic logic = getLogic(slip);
		SWK_HDR hdr = slip.getHeader();
		if (Util.isNullOrEmpty(hdr.getKAI_CODE())) {
			hdr.setKAI_CODE(getCompanyCode());
		}
		String table = logic.getPatternHeaderTable();
		// Existence decides between replace and insert: an existing pattern is deleted (header and
		// lines) and stored again with the slip's update count plus one, while a new one gets its
		// input date.
		boolean exists = !SlipSql.select(Map.class, "SELECT 1 FROM " + table + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?",
				hdr.getKAI_CODE(), hdr.getSWK_DEN_NO()).isEmpty();
		if (exists) {
			deletePattern(slip);
			hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
		} else {
			hdr.setINP_DATE(getNow());
		}
		hdr.setUPD_DATE(getNow());
		// The pattern is stored unlocked and stamped with this program, user and time.
		hdr.setSWK_SHR_KBN(0);
		hdr.setPRG_ID(getProgramCode());
		hdr.setUSR_ID(getUserCode());
		// Row numbers are set and details synched before the inserts, so the stored lines carry
		// them.
		slip.setRowNo();
		slip.synchDetails();
		SlipSql.insert(table, hdr);
		for (SWK_DTL dtl : slip.getDetails()) {
			SlipSql.insert(PATTERN_DETAIL_TABLE, dtl);
		}
	}

	public void deletePattern(Slip slip) throws TException {
		String table = getLogic(slip).getPatternHeaderTable();
		// An empty company code falls back to the login company; the header and the lines are
		// deleted by the same key.
		String company = Util.isNullOrEmpty(slip.getCompanyCode()) ? getCompanyCode() : slip.getCompanyCode();
		SlipSql.update("DELETE FROM " + table + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", company, slip.getSlipNo());
		SlipSql.update("DELETE FROM " + PATTERN_DETAIL_TABLE + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", company,
				slip.getSlipNo());
	}

	/** The lines linked to the BS lines they erase, with the masters of their codes (setupMasters) */
	public Slip setupDetails(Slip slip) throws TException {
		// The logic links the lines to the BS lines they erase before the masters are attached;
		// the lines are then numbered and synched.
		getLogic(slip).setupBsDetails(slip);
		setupMasters(slip);
		slip.setRowNo();
		slip.synchDetails();
		return slip;
	}

	public void delete(Slip slip) {
		try {
			// delete(Slip) keeps history and clears links, and its failures become unchecked.
			delete(slip, true, true);
		} catch (TException e) {
			throw new jp.co.zaltefen.trans.common.except.TRuntimeException(e);
		}
	}

	public void delete(Slip slip, boolean history, boolean clearLinks) throws TException {
		// An empty company code on the slip falls back to the login company.
		deleteSlip(getLogic(slip), Util.isNullOrEmpty(slip.getCompanyCode()) ? getCompanyCode() : slip.getCompanyCode(),
				slip.getSlipNo(), history, clearLinks, getNow(), getProgramCode(), getUserCode());
	}

	public void delete(String slipNo, String slipType) {
		// By number: history on, links kept, login company.
		delete(slipNo, slipType, true, false);
	}

	public void delete(String slipNo, String slipType, boolean history) {
		delete(slipNo, slipType, history, false);
	}

	public void delete(String slipNo, String slipType, boolean history, boolean clearLinks) {
		try {
			deleteSlip(getSlipLogic(slipType), getCompanyCode(), slipNo, history, clearLinks, getNow(), getProgramCode(),
					getUserCode());
		} catch (TException e) {
			throw new jp.co.zaltefen.trans.common.except.TRuntimeException(e);
		}
	}

	/**
	 * Deletes a stored slip (with the copies of the group companies, SWK_TUKE_KBN 1).
	 * 
	 * @param logic logic naming the tables
	 * @param companyCode company
	 * @param slipNo slip number
	 * @param history whether the headers go to the deleted header table first
	 * @param clearLinks whether the clearing links of other lines to this slip are removed
	 * @param now update time
	 * @param program program
	 * @param user user
	 * @throws TException
	 */
	static void deleteSlip(SlipLogic logic, String companyCode, String slipNo, boolean history, boolean clearLinks,
			Date now, String program, String user) throws TException {
		// A slip with no number deletes nothing.
		if (Util.isNullOrEmpty(slipNo)) {
			return;
		}
		String table = logic.getHeaderTable();
		// The where clause also matches any company's rows with SWK_TUKE_KBN 1, so group copies
		// under other company codes are removed too. The select and both deletes bind the number,
		// then the company.
		String where = " WHERE SWK_DEN_NO = ? AND (KAI_CODE = ? OR SWK_TUKE_KBN = 1)";
		// History rows are copied before the delete and stamped with the deleting time, program
		// and user.
		if (history) {
			for (SWK_HDR hdr : SlipSql.select(SWK_HDR.class, "SELECT * FROM " + table + where, slipNo, companyCode)) {
				hdr.setUPD_DATE(now);
				hdr.setPRG_ID(program);
				hdr.setUSR_ID(user);
				SlipSql.insert(logic.getDeleteHeaderTable(), hdr);
			}
		}
		SlipSql.update("DELETE FROM " + table + where, slipNo, companyCode);
		SlipSql.update("DELETE FROM SWK_DTL WHERE SWK_DEN_NO = ? AND (KAI_CODE = ? OR SWK_TUKE_KBN = 1)", slipNo,
				companyCode);
		// the balances the slip created and nothing has erased yet
		jp.co.zaltefen.trans2.model.balance.BalanceManagerImpl.deleteCreatedBalance(companyCode, slipNo);
		// Link clearing uses only the given company code, not the group copies.
		if (clearLinks) {
			// First clears the erasing links (SWK_KESI_DATE, SWK_KESI_DEN_NO) that point to this
			// slip.
			SlipSql.update("UPDATE SWK_DTL SET SWK_KESI_DATE = NULL, SWK_KESI_DEN_NO = NULL, UPD_DATE = ?, PRG_ID = ?,"
					+ " USR_ID = ? WHERE KAI_CODE = ? AND SWK_KESI_DEN_NO = ?", now, program, user, companyCode, slipNo);
			// the lines erased or offset by the slip are open again
			SlipSql.update("UPDATE SWK_DTL SET SWK_KESI_KBN = 0, SWK_SOUSAI_DATE = NULL, SWK_SOUSAI_DEN_NO = NULL,"
					+ " SWK_SOUSAI_GYO_NO = NULL, UPD_DATE = ?, PRG_ID = ?,"
					+ " USR_ID = ? WHERE KAI_CODE = ? AND SWK_SOUSAI_DEN_NO = ?", now, program, user, companyCode, slipNo);
		}
	}

	public void entryDelHistory(Slip slip) throws TException {
		// Stores the header alone, stamped with the current time, program and user, in the
		// deleted-header table; no lines are written there.
		SWK_HDR hdr = slip.getHeader().clone();
		hdr.setUPD_DATE(getNow());
		hdr.setPRG_ID(getProgramCode());
		hdr.setUSR_ID(getUserCode());
		SlipSql.insert(getLogic(slip).getDeleteHeaderTable(), hdr);
	}

	public void deleteDelHistory(Slip slip) throws TException {
		// Uses the slip's company code as it is, with no fallback to the login company.
		SlipSql.update("DELETE FROM " + getLogic(slip).getDeleteHeaderTable() + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?",
				slip.getCompanyCode(), slip.getSlipNo());
	}

	/** The slips deleted in a range of slip dates (GL6050), as PDF; null when none */
	public byte[] getDeletedSlipListReport(DeleteSlipListCondition condition) throws TException {
		// The null condition makes tables() return every system's deleted-header table.
		return DeletedSlipList.getReport(tables(null, 1), condition, getLanguage());
	}

	/** The slips deleted in a range of slip dates (GL6050), as .xls; null when none */
	public byte[] getDeletedSlipListExcel(DeleteSlipListCondition condition) throws TException {
		return DeletedSlipList.getExcel(tables(null, 1), condition, getLanguage());
	}

	/** Locks a slip of a table for this program and user */
	protected void lock(String table, Slip slip) throws TException {
		List<SWK_HDR> list = SlipSql.select(SWK_HDR.class, "SELECT * FROM " + table
				+ " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", slip.getCompanyCode(), slip.getSlipNo());
		if (list.isEmpty()) {
			// I00022 when the slip is not stored in that table.
			throw new TException("I00022");
		}
		SWK_HDR stored = list.get(0);
		// A lock held by another program or user is refused with I00115; the same program and user
		// may lock again.
		if (stored.getSWK_SHR_KBN() != 0
				&& !(Util.avoidNull(getProgramCode()).equals(stored.getPRG_ID()) && Util.avoidNull(getUserCode()).equals(
						stored.getUSR_ID()))) {
			throw new TException("I00115");
		}
		// a slip read before (not one given by its key only) must still be the stored one
		if (!slip.isNew() && stored.getSWK_UPD_CNT() != slip.getHeader().getSWK_UPD_CNT()) {
			// e.g. a slip read at update count 2 while the stored count is 3 is refused.
			throw new TException("I00115");
		}
		// Records this program and user as lock owner, and mirrors the flag on the caller's
		// header.
		SlipSql.update("UPDATE " + table + " SET SWK_SHR_KBN = 1, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND SWK_DEN_NO = ?",
				getProgramCode(), getUserCode(), slip.getCompanyCode(), slip.getSlipNo());
		slip.getHeader().setSWK_SHR_KBN(1);
	}

	/** Releases the locks of this program and user in a table (one slip, or all of a type) */
	protected void unlock(String table, String slipNo, String slipType) throws TException {
		// Frees only locks held by this program and user in the login company. eq skips a null
		// number or type, so unlockAll, which passes the type only, frees all of that type.
		StringBuilder sql = new StringBuilder("UPDATE " + table
				+ " SET SWK_SHR_KBN = 0 WHERE KAI_CODE = ? AND SWK_SHR_KBN = 1 AND PRG_ID = ? AND USR_ID = ?");
		List<Object> args = new ArrayList<Object>();
		args.add(getCompanyCode());
		args.add(getProgramCode());
		args.add(getUserCode());
		eq(sql, args, "SWK_DEN_NO", slipNo);
		eq(sql, args, "SWK_DEN_SYU", slipType);
		SlipSql.update(sql.toString(), args.toArray());
	}

	public void lock(Slip slip) throws TException {
		// A null slip is ignored; unlock has no such check.
		if (slip != null) {
			lock(getLogic(slip).getHeaderTable(), slip);
		}
	}

	public void unlock(Slip slip) throws TException {
		unlock(getLogic(slip).getHeaderTable(), slip.getSlipNo(), null);
	}

	public void unlockAll(String slipType) throws TException {
		unlock(getSlipLogic(slipType).getHeaderTable(), null, slipType);
	}

	public void lockPattern(Slip slip) throws TException {
		if (slip != null) {
			lock(getLogic(slip).getPatternHeaderTable(), slip);
		}
	}

	public void unlockPattern(Slip slip) throws TException {
		unlock(getLogic(slip).getPatternHeaderTable(), slip.getSlipNo(), null);
	}

	public void unlockPatternAll(String slipType) throws TException {
		unlock(getSlipLogic(slipType).getPatternHeaderTable(), null, slipType);
	}

	public AutoJornalAccount getAutoJornalAccount(String companyCode, AutoJornalAccountType type) throws TException {
		List<AutoJornalAccount> list = getAutoJornalAccounts(companyCode, new AutoJornalAccountType[] { type });
		// Takes the first of possibly several rows, or null when there are none.
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("rawtypes")
	public List<AutoJornalAccount> getAutoJornalAccounts(String companyCode, AutoJornalAccountType[] types)
			throws TException {
		List<AutoJornalAccount> list = new ArrayList<AutoJornalAccount>();
		// One query per type, in the given order; a type with no row adds nothing, and a type with
		// several rows adds them all.
		for (AutoJornalAccountType type : types) {
			String sql = "SELECT swk.KMK_CODE, swk.HKM_CODE, swk.UKM_CODE, swk.DEP_CODE, kmk.KMK_NAME, kmk.KMK_NAME_S,"
					+ " hkm.HKM_NAME, hkm.HKM_NAME_S, ukm.UKM_NAME, ukm.UKM_NAME_S, bmn.DEP_NAME, bmn.DEP_NAME_S"
					+ " FROM SWK_KMK_MST swk"
					+ " LEFT JOIN KMK_MST kmk ON kmk.KAI_CODE = swk.KAI_CODE AND kmk.KMK_CODE = swk.KMK_CODE"
					+ " LEFT JOIN HKM_MST hkm ON hkm.KAI_CODE = swk.KAI_CODE AND hkm.KMK_CODE = swk.KMK_CODE AND hkm.HKM_CODE = swk.HKM_CODE"
					+ " LEFT JOIN UKM_MST ukm ON ukm.KAI_CODE = swk.KAI_CODE AND ukm.KMK_CODE = swk.KMK_CODE AND ukm.HKM_CODE = swk.HKM_CODE AND ukm.UKM_CODE = swk.UKM_CODE"
					+ " LEFT JOIN BMN_MST bmn ON bmn.KAI_CODE = swk.KAI_CODE AND bmn.DEP_CODE = swk.DEP_CODE"
					+ " WHERE swk.KAI_CODE = ? AND swk.KMK_CNT = ?";
			// Names come from left joins and are null when the masters lack the codes.
			for (Map row : SlipSql.select(Map.class, sql, companyCode, type.value)) {
				AutoJornalAccount a = new AutoJornalAccount();
				a.setCompanyCode(companyCode);
				a.setType(type);
				a.setItemCode((String) row.get("KMK_CODE"));
				a.setItemName((String) row.get("KMK_NAME"));
				a.setItemNames((String) row.get("KMK_NAME_S"));
				a.setSubItemCode((String) row.get("HKM_CODE"));
				a.setSubItemName((String) row.get("HKM_NAME"));
				a.setSubItemNames((String) row.get("HKM_NAME_S"));
				a.setDetailItemCode((String) row.get("UKM_CODE"));
				a.setDetailItemName((String) row.get("UKM_NAME"));
				a.setDetailItemNames((String) row.get("UKM_NAME_S"));
				a.setDepertmentCode((String) row.get("DEP_CODE"));
				a.setDepertmentName((String) row.get("DEP_NAME"));
				a.setDepertmentNames((String) row.get("DEP_NAME_S"));
				list.add(a);
			}
		}
		return list;
	}

	/** The printed forms of slips, each with the layout of its logic */
	protected SlipBooks books(List<Slip> slips) throws TException {
		SlipBooks books = new SlipBooks();
		// Groups by type in first-seen order, so one logic, layout and converter serve each group.
		// Output follows the groups, not the input: types A, B, A print as A, A, B.
		Map<String, List<Slip>> byType = new LinkedHashMap<String, List<Slip>>();
		for (Slip s : slips) {
			String type = s.getSlipType();
			List<Slip> l = byType.get(type);
			if (l == null) {
				l = new ArrayList<Slip>();
				byType.put(type, l);
			}
			l.add(s);
		}
		for (Map.Entry<String, List<Slip>> e : byType.entrySet()) {
			// The group's first slip picks the logic.
			SlipLogic logic = getLogic(e.getValue().get(0));
			SlipLayout layout = logic.getLayout(getLanguage());
			SlipToBookConverter converter = logic.getSlipToBookConverter();
			for (Slip s : e.getValue()) {
				// A slip without a company object gets one from CompanyManager before conversion.
				if (s.getCompany() == null && !Util.isNullOrEmpty(s.getCompanyCode())) {
					s.setCompany(getComponent(CompanyManager.class).get(s.getCompanyCode()));
				}
				books.add(new LedgerBookAndLayout(converter.convert(s), layout));
			}
		}
		return books;
	}

	public byte[] getReport(List<Slip> slips) throws TException {
		// A null or empty list gives null.
		if (slips == null || slips.isEmpty()) {
			return null;
		}
		SlipBooks books = books(slips);
		// The first book's layout renders all books into one report, whatever their own layouts.
		return books.getBooks().get(0).getLayout().getMultiReport(books.getBooks());
	}

	public byte[] getReport(String companyCode, List<String> slipNos) throws TException {
		SlipCondition c = createSlipCondition();
		c.setCompanyCode(companyCode);
		c.setSlipNoList(slipNos);
		// the printed slip shows the key currency book, as the parts' own prints read it
		c.setCurrencyType(CurrencyType.KEY);
		// getSlip returns null when nothing matches, and getReport then returns null.
		return getReport(getSlip(c));
	}

	public byte[] getReportBySlipNos(List<String> slipNos) throws TException {
		SlipCondition c = createSlipCondition();
		// With group accounting there is no company filter, so the numbers match slips of any
		// company.
		if (!isUseGroupAccount()) {
			c.setCompanyCode(getCompanyCode());
		}
		c.setSlipNoList(slipNos);
		c.setCurrencyType(CurrencyType.KEY);
		return getReport(getSlip(c));
	}

	/** @return whether the login company shares its slips with its accounting group */
	protected boolean isUseGroupAccount() {
		return getCompany() != null && getCompany().getAccountConfig() != null
				&& getCompany().getAccountConfig().isUseGroupAccount();
	}

	public SlipBooks getSlipBooks(String companyCode, String slipNo) throws TException {
		SlipCondition c = createSlipCondition();
		c.setCompanyCode(companyCode);
		c.setSlipNo(slipNo);
		c.setCurrencyType(CurrencyType.KEY);
		List<Slip> slips = getSlip(c);
		// If nothing is found, the books are empty rather than null.
		return books(slips == null ? new ArrayList<Slip>() : slips);
	}

	/** Writes the new state of the slips through the approval logic of their types */
	protected List<SlipDen> changeState(List<SlipDen> list, SlipState state, boolean approver) throws TException {
		for (SlipDen den : list) {
			// The current state is kept as the previous one before it is overwritten.
			den.setSWK_BEFORE_UPD_KBN(den.getSWK_UPD_KBN());
			den.setSWK_UPD_KBN(state.value);
			// Approval and denial stamp the login user's employee code and today's date; cancels,
			// or a user without an employee, clear both.
			if (approver && getUser() != null && getUser().getEmployee() != null) {
				den.setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode());
				den.setSWK_SYO_DATE(getNowYMD());
			} else {
				den.setSWK_SYO_EMP_CODE(null);
				den.setSWK_SYO_DATE(null);
			}
			// Each slip is written through its own type's approval component; an exception stops
			// the loop, with earlier slips already passed to update.
			getSlipLogic(den.getSWK_DEN_SYU()).getSlipApprove().update(den);
		}
		return list;
	}

	public List<SlipDen> approveSlip(List<SlipDen> list) throws TException {
		return changeState(list, SlipState.APPROVE, true);
	}

	public List<SlipDen> approveSlipForFieldState(List<SlipDen> list) throws TException {
		return changeState(list, SlipState.FIELD_APPROVE, true);
	}

	public List<SlipDen> denySlip(List<SlipDen> list) throws TException {
		return changeState(list, SlipState.DENY, true);
	}

	public List<SlipDen> denySlipForFieldState(List<SlipDen> list) throws TException {
		return changeState(list, SlipState.FIELD_DENY, true);
	}

	public List<SlipDen> cancelApproveSlip(List<SlipDen> list) throws TException {
		return changeState(list, SlipState.ENTRY, false);
	}

	public List<SlipDen> cancelApproveSlipForFieldState(List<SlipDen> list) throws TException {
		// Same state and stamping as cancelApproveSlip.
		return changeState(list, SlipState.ENTRY, false);
	}
}

package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;

import java.lang.reflect.Field;
import java.sql.Statement;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;

class ZzProbeTest {

	static Date FROM, TO;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-probe;MODE=Oracle;DB_CLOSE_DELAY=-1");
		FROM = DateUtil.toYMDDate("2026/11/01");
		TO = DateUtil.toYMDDate("2026/11/30");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
		GlAdjustmentJobsTest.DATE = DateUtil.toYMDDate("2026/11/10");
		open("GL0030").request(InputGLSlipManager.class, "entry", GlAdjustmentJobsTest.slip("013", jp.co.zaltefen.trans2.define.AccountBook.OWN, "PROBE", "7300"), Boolean.FALSE);
	}

	static void fill(Object view) throws Exception {
		for (Class<?> k = view.getClass(); k != null && k.getName().startsWith("jp."); k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				f.setAccessible(true);
				Object v = f.get(view);
				if (v == null) continue;
				String t = v.getClass().getSimpleName();
				try {
					if (t.endsWith("DateRange")) {
						setValue(field(v, "dateFrom"), FROM);
						setValue(field(v, "dateTo"), TO);
					} else if (t.equals("TSlipDate") || t.equals("TDateField") || t.equals("TLabelPopupCalendar") || t.equals("TPopupCalendar")) {
						setValue(v, TO);
					} else if (t.equals("TDepartmentOrganizationUnit")) {
						setValue(field(v, "ctrlOrganizationCode"), "00");
					}
				} catch (Exception e) {
					System.out.println("PROBE fill " + f.getName() + " " + e);
				}
			}
		}
	}

	static void run(String program, String cond, Class<?> manager, String... methods) {
		try {
			TController ctrl = open(program);
			Object view = field(ctrl, "mainView");
			fill(view);
			Object c = invoke(ctrl, cond);
			for (String m : methods) {
				try {
					Object r = ctrl.request(manager, m, c);
					System.out.println("PROBE " + program + " " + m + " -> " + (r instanceof byte[] ? new String((byte[]) r, 0, Math.min(4, ((byte[]) r).length)) + ((byte[]) r).length : r));
				} catch (Throwable e) {
					Throwable t = e; while (t.getCause() != null) t = t.getCause(); String msg = String.valueOf(t); System.out.println("PROBE " + program + " " + m + " FAIL " + msg.substring(0, Math.min(400, msg.length())).replace('\n', ' ')); for (StackTraceElement el : t.getStackTrace()) if (el.getClassName().startsWith("jp.")) { System.out.println("PROBE    at " + el); break; }
				}
			}
		} catch (Throwable e) {
			Throwable t = e; while (t.getCause() != null) t = t.getCause(); System.out.println("PROBE " + program + " FAIL " + t); for (StackTraceElement el : t.getStackTrace()) if (el.getClassName().startsWith("jp.")) { System.out.println("PROBE    at " + el); break; }
		}
	}

	@Test
	void probe() throws Exception {
		run("GL0440", "getSearchCondition", jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager.class, "getExcel");
		run("GL0290", "getCondition", jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationManager.class, "getReport", "getExcel");
		run("GL0400", "getCondition", jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager.class, "getReport", "getExcel");
		run("GL0401", "getMainOutputCondition", jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager.class, "getReport", "getExcel");
		run("GL0420", "getMainOutputCondition", jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareManager.class, "getReport", "getExcel");
		run("GL5140", "getCondition", jp.co.zaltefen.trans2.gl.model.balance.BSBalanceManager.class, "getReport", "getExcel");
		run("GL5150", "getCondition", jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingManager.class, "getReport", "getExcel");
		run("GL2050", "getCondition", jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListManager.class, "getReport", "getExcel");
		run("GL2040", "getCondition", jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager.class, "getReport", "getExcel");
	}
}

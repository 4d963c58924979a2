package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Offset clearance (GL0370, and GL0371 of all currencies): the customer search of open items
 * closed by June 2029 runs and finds none for a customer with no open items.
 */
class GlOffsetClearanceJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
	}

	@Test
	void customerWithoutOpenItemsHasNothingToOffset() throws Exception {
		for (String program : new String[] { "GL0370", "GL0371" }) {
			TController ctrl = open(program);
			SlipCondition c = new SlipCondition();
			c.setCompanyCode("ZTF");
			c.setCompany(TLoginInfo.getCompany());
			c.setCustmorCode("X9");
			c.setSlipDateTo(DateUtil.toYMDDate("2029/06/30"));
			c.addOrder(new String[] { "SWK_CUR_CODE" });
			assertTrue(((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).isEmpty(), program);
		}
	}
}

/*
 * Declares the balance queries. Each of the seven methods takes a BalanceSearchCondition and
 * returns a list of Balance beans. Each constant named <method>_ARGS pairs with the method of that
 * name, naming its single argument "param". BEAN names the bean class.
 */
package jp.co.zaltefen.trans2.pc.model.balance;

import java.util.List;

public interface BalanceDao {

	public Class<Balance> BEAN = Balance.class;

	public String getAutomaticErasingList_ARGS = "param";

	public String getWorksheetList_ARGS = "param";

	public String getWorksheetListWithSubItem_ARGS = "param";

	public String getWorksheetListWithBdItem_ARGS = "param";

	public String getWorksheetListTrfd_ARGS = "param";

	public String getWorksheetListWithSubItemTrfd_ARGS = "param";

	public String getWorksheetListWithBdItemTrfd_ARGS = "param";

	public List<Balance> getAutomaticErasingList(BalanceSearchCondition condition);

	public List<Balance> getWorksheetList(BalanceSearchCondition condition);

	public List<Balance> getWorksheetListWithSubItem(BalanceSearchCondition condition);

	public List<Balance> getWorksheetListWithBdItem(BalanceSearchCondition condition);

	public List<Balance> getWorksheetListTrfd(BalanceSearchCondition condition);

	public List<Balance> getWorksheetListWithSubItemTrfd(BalanceSearchCondition condition);

	public List<Balance> getWorksheetListWithBdItemTrfd(BalanceSearchCondition condition);

}

package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemManager;
import jp.co.zaltefen.trans2.pc.model.item.PcItemSearchCondition;

/**
 * Controller of the consolidation item references: searches PcItemManager with the condition of
 * its level (item, sub item or detail item); the field and the dialog show the code and names of
 * that level, the entity is the item carrying the chosen sub / detail item.
 * 
 * @param <C> search condition of the level
 */
public class TPcItemReferenceController<C extends PcItemSearchCondition> extends TMasterReferenceController<PcItem, C> {

	/**
	 * @param field the field
	 */
	public TPcItemReferenceController(TReference field) {
		super(field);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected C createSearchCondition() {
		return (C) initCondition(new PcItemSearchCondition());
	}

	/**
	 * @param c a new condition
	 * @return the condition restricted to the login company
	 */
	protected PcItemSearchCondition initCondition(PcItemSearchCondition c) {
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<PcItem> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		C c = (C) condition.clone();
		c.setCode(code);
		c.setCodeLike(codeLike);
		c.setNamesLike(namesLike);
		return (List<PcItem>) request(PcItemManager.class, "get", c);
	}

	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();
			List<PcItem> list = search(null, dialog.code.getText(), dialog.names.getText(), null);
			if (list == null || list.isEmpty()) {
				showMessage(dialog, "I00051");
				return;
			}
			for (PcItem bean : list) {
				PcItem shown = bean.getPreferedItem();
				dialog.tbl.addRow(new Object[] { bean, shown.getCode(), shown.getNames(), shown.getNamek() });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public void setEntity(PcItem bean) {
		if (bean == null) {
			clear();
			return;
		}
		entity = bean;
		field.code.setText(bean.getPreferedItem().getCode());
		field.name.setText(bean.getPreferedItem().getNames());
		field.code.pushOldText();
	}

	@Override
	protected String getCaptionWord() {
		return "C01325";
	}

	@Override
	public Object getUnspecifiedEntity() {
		PcItem bean = new PcItem();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}

/*
 * Fills the version reference from the full version list and takes each row's code and name for
 * display.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TListReferenceController;
import jp.co.zaltefen.trans2.ow.model.version.Version;
import jp.co.zaltefen.trans2.ow.model.version.VersionManager;

/**
 * Controller of TVersionReference: looks the budget versions up through VersionManager.
 */
public class TVersionReferenceController extends TListReferenceController<Version> {

	/**
	 * @param field the field
	 */
	public TVersionReferenceController(TReference field) {
		super(field);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Version> getList() throws TException {
		// Calls VersionManager's getList through request by method name; the unchecked cast relies
		// on that method returning Version objects.
		return (List<Version>) request(VersionManager.class, "getList");
	}

	@Override
	protected String getCode(Version bean) {
		return bean.getCode();
	}

	@Override
	protected String getName(Version bean) {
		return bean.getName();
	}

	@Override
	protected String getCaptionWord() {
		return "CSC062";
	}

	@Override
	public String getButtonCaption() {
		// With no title set on the field, the button uses the same caption word as getCaptionWord.
		return field.title != null ? field.title : "CSC062";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Version bean = new Version();
		bean.setCode(field.getCode());
		// Builds a Version from what the field currently holds, for codes not found in the list.
		bean.setName(field.name.getText());
		return bean;
	}
}

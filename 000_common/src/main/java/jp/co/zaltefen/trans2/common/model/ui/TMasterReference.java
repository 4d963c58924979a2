package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Reference to one master: the field and its controller (made by createController), which keeps
 * the search condition and the chosen row.
 * 
 * @param <E> entity
 * @param <C> search condition
 * @param <K> controller
 */
public abstract class TMasterReference<E extends TReferable, C, K extends TMasterReferenceController<E, C>> extends TReference {

	/** controller */
	protected K controller;

	public TMasterReference() {
		super();
		controller = createController();
	}

	public TMasterReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TMasterReference(String title) {
		super(title);
		controller = createController();
	}

	public TMasterReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	/**
	 * @return the controller of this field
	 */
	protected abstract K createController();

	@Override
	public K getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public C getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	@Override
	public E getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(E bean) {
		controller.setEntity(bean);
	}

	/** Looks the code up again. */
	@Override
	public void refleshEntity() {
		controller.refleshEntity();
	}

	/** Looks the code up again and shows the found row. */
	public void refleshAndShowEntity() {
		controller.refleshEntity();
	}
}

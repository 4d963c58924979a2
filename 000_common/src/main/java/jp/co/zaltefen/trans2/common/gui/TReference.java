package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Reference field: a search button (or a label), a code field and a name. Typing a code asks the
 * controller to look the master up; the button opens the controller's search dialog.
 */
public abstract class TReference extends TPanel {

	/** Caption kind */
	public static enum TYPE {
		/** search button */
		BUTTON,
		/** label only */
		LABEL
	}

	/** search button (TYPE.BUTTON) */
	public TButton btn;

	/** caption label (TYPE.LABEL) */
	public TLabel lbl;

	/** code */
	public TTextField code;

	/** name */
	public TTextField name;

	/** caption word id */
	public String title;

	/** caption kind */
	protected TYPE type;

	public TReference() {
		this(TYPE.BUTTON, null);
	}

	public TReference(TYPE type) {
		this(type, null);
	}

	public TReference(String title) {
		this(TYPE.BUTTON, title);
	}

	public TReference(TYPE type, String title) {
		this.type = type == null ? TYPE.BUTTON : type;
		this.title = title;
		initComponents();
		allocateComponents();
	}

	/**
	 * @return the controller of this field
	 */
	protected abstract TReferenceController getController();

	/**
	 * @return the code length (fields without their own take up to an acceptance number,
	 *         yyyyMMdd + 3)
	 */
	protected int getCodeLength() {
		return 11;
	}

	/** Creates the parts. */
	protected void initComponents() {
		btn = new TButton();
		lbl = new TLabel();
		code = new TTextField();
		name = new TTextField();
		if (title != null) {
			btn.setLangMessageID(title);
			lbl.setLangMessageID(title);
		}
		btn.setMargin(new Insets(0, 0, 0, 0));
		lbl.setHorizontalAlignment(SwingConstants.RIGHT);
		code.setMaxLength(getCodeLength());
		code.setImeMode(false);
		name.setEditable(false);
		name.setFocusable(false);

		btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				TReferenceController ctrl = getController();
				if (ctrl != null) {
					ctrl.btn_Click();
				}
			}
		});

		code.setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!code.isValueChanged()) {
					return true;
				}
				TReferenceController ctrl = getController();
				if (ctrl == null) {
					return true;
				}
				boolean ok = ctrl.fireCallBack(ctrl.code_Verify(comp));
				if (ok) {
					code.pushOldText();
				}
				return ok;
			}
		});
	}

	/** Lays the parts out. */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());
		setOpaque(false);
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		if (type == TYPE.LABEL) {
			add(lbl, gc);
		} else {
			add(btn, gc);
		}
		gc.insets = new Insets(0, 0, 0, 0);
		add(code, gc);
		gc.weightx = 1d;
		add(name, gc);
		setPartSize(btn, 85);
		setPartSize(lbl, 85);
		setPartSize(code, 75);
		setPartSize(name, 150);
		resize();
	}

	/** Sets the panel to the sum of the visible parts' widths. */
	public void resize() {
		int w = 0;
		for (Component c : new Component[] { type == TYPE.LABEL ? lbl : btn, code, name }) {
			if (c.isVisible()) {
				w += c.getPreferredSize().width;
			}
		}
		setSize(w, 20);
		setPreferredSize(new Dimension(w, 20));
		revalidate();
	}

	private void setPartSize(JComponent c, int width) {
		Dimension d = new Dimension(width, 20);
		c.setMinimumSize(d);
		c.setMaximumSize(d);
		c.setPreferredSize(d);
		c.setSize(d);
	}

	public void setButtonSize(int width) {
		setPartSize(btn, width);
		setPartSize(lbl, width);
		resize();
	}

	public void setLabelSize(int width) {
		setButtonSize(width);
	}

	public void setCodeSize(int width) {
		setPartSize(code, width);
		resize();
	}

	public void setNameSize(int width) {
		setPartSize(name, width);
		resize();
	}

	/**
	 * @return the chosen entity of the controller
	 */
	public Object getEntity() {
		TReferenceController ctrl = getController();
		return ctrl == null ? null : ctrl.getEntity();
	}

	/** Looks the typed code up again. */
	public void refleshEntity() {
		getController().refleshEntity();
	}

	/**
	 * @return typed code
	 */
	public String getCode() {
		return code.getText();
	}

	/**
	 * @param code_ code to show (not looked up)
	 */
	public void setCode(String code_) {
		code.setText(code_);
		code.pushOldText();
	}

	/**
	 * @return shown name
	 */
	public String getNames() {
		return name.getText();
	}

	/**
	 * @param names name to show
	 */
	public void setNames(String names) {
		name.setText(names);
	}

	/**
	 * Clears the code, the name and the entity.
	 */
	public void clear() {
		TReferenceController ctrl = getController();
		if (ctrl != null) {
			ctrl.clear();
		} else {
			code.setText(null);
			name.setText(null);
			code.pushOldText();
		}
	}

	/**
	 * @return true when no code is typed
	 */
	public boolean isEmpty() {
		String c = getCode();
		return c == null || c.trim().length() == 0;
	}

	/**
	 * @return true when the code differs from the last settled one
	 */
	public boolean isValueChanged() {
		return code.isValueChanged();
	}

	public boolean isEditable() {
		return code.isEditable();
	}

	public void setEditable(boolean editable) {
		code.setEditable(editable);
		btn.setEnabled(editable && isEnabled());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (code != null) {
			code.setEnabled(enabled);
			btn.setEnabled(enabled && code.isEditable());
			name.setEnabled(enabled);
		}
	}

	/** Puts the focus on the code. */
	public void requestTextFocus() {
		code.requestFocus();
	}

	/**
	 * @param no tab order number
	 */
	public void setTabControlNo(int no) {
		code.setTabControlNo(no);
	}

	/**
	 * @param listener called after a code is settled
	 */
	public void addCallBackListener(TCallBackListener listener) {
		getController().addCallBackListener(listener);
	}

	/**
	 * @param checkExist true: an unknown code is an error
	 */
	public void setCheckExist(boolean checkExist) {
		getController().setCheckExist(checkExist);
	}

	/**
	 * @return true: an unknown code is an error
	 */
	public boolean isCheckExist() {
		return getController().isCheckExist();
	}

	/**
	 * @param caption caption of the search dialog (null: the master's own)
	 */
	public void setFixedDialogCaption(String caption) {
		getController().setFixedDialogCaption(caption);
	}

	/**
	 * @return the frame this field is shown in, or null
	 */
	public Frame getParentFrame() {
		Window w = SwingUtilities.getWindowAncestor(this);
		while (w != null && !(w instanceof Frame)) {
			w = w.getOwner();
		}
		return (Frame) w;
	}
}

/*
 * A navigation bar view that inflates its own layout of a left image button, a title and a right
 * text button, and reports left or right taps to one Listener as LEFT_VIEW or RIGHT_VIEW. Each
 * constructor runs init, which binds the public child fields and wires the shared click handler,
 * so those fields are usable right after construction.
 */
package com.alrorio.arcommon.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrorio.arcommon.R;

public class NavBar extends RelativeLayout {
	public static final  int LEFT_VIEW=1;
	public static final  int MIDDLE_VIEW=2;
	public static final  int RIGHT_VIEW=3;
	public View vBg;
	public ImageButton btnLeft;
	public TextView tvTitle;
	public TextView btnRight;
	/**
	 * Stays null until setListener is called; taps before that are ignored.
	 */
	private Listener listener=null;
	
	
	
	public NavBar(Context context) {
		super(context);
		init();
	}
	public NavBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public NavBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public NavBar(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	private void init(){
		// Attaching to this view makes the layout's views its children, which the findViewById
		// calls below need.
		LayoutInflater.from(getContext()).inflate(R.layout.navbar, this, true);
		vBg=findViewById(R.id.nav_content);
		btnLeft=(ImageButton) findViewById(R.id.nav_left);
		btnRight=(TextView) findViewById(R.id.nav_right);
		tvTitle=(TextView) findViewById(R.id.nav_title);
		btnRight.setOnClickListener(buttonListener);
		btnLeft.setOnClickListener(buttonListener);
	}
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	/**
	 * Values other than the three constants are ignored.
	 */
	public void showView(int view){
		if(view==LEFT_VIEW){
			btnLeft.setVisibility(View.VISIBLE);
		}else if(view==MIDDLE_VIEW){
			tvTitle.setVisibility(View.VISIBLE);
		}else if (view==RIGHT_VIEW){
			btnRight.setVisibility(View.VISIBLE);
		}
	}
	public void hideView(int view){
		if(view==LEFT_VIEW){
			// INVISIBLE keeps the hidden view's space, so the other views don't move.
			btnLeft.setVisibility(View.INVISIBLE);
		}else if(view==MIDDLE_VIEW){
			tvTitle.setVisibility(View.INVISIBLE);
		}else if (view==RIGHT_VIEW){
			btnRight.setVisibility(View.INVISIBLE);
		}
	}
	
	View.OnClickListener buttonListener = new View.OnClickListener() {
		

		@Override
		public void onClick(View v) {
			// The title has no click handler, so only the two button ids are matched.
			if(v.getId()==R.id.nav_left && listener!=null)
				listener.onButtonClick(LEFT_VIEW);
			
			if(v.getId()==R.id.nav_right && listener!=null)
				listener.onButtonClick(RIGHT_VIEW);

		}
	};
	 public void setTitle(String string){
		 
		 // Titles over 13 characters switch to the BasicTextSize dimension, read in pixels; for
		 // example a 14-character title gets it and a 13-character one keeps the current size.
		 if (string!=null&&string.length()>13){
			 tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getApplicationContext().getResources().getDimension(R.dimen.BasicTextSize));
		 }
		 tvTitle.setText(string);
	 }
	 /**
	  * The resource overload skips the length check.
	  */
	 public void setTitle(int strResId){
		 tvTitle.setText(strResId);
	 }
	
	
	public interface Listener {
		/**
		 * @param position --- {@link #LEFT_VIEW} or {@link #RIGHT_VIEW}
		 */
		void onButtonClick(int position);

	}
}

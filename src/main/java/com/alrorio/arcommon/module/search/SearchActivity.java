/*
 * Looks up an AR code on a remote API and keeps a local, file-backed history of found themes. A
 * code can come from a launch URI's "code" parameter, the search button, the keyboard's search
 * action or a tap on a history row, and every path goes through doSearch. On a successful response
 * the theme is appended to the history if its code is new, the whole response is sent as JSON to
 * the Unity player, and the screen closes; otherwise a toast shows the server message or a generic
 * failure text.
 */
package com.alrorio.arcommon.module.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alrorio.arcommon.R;
import com.alrorio.arcommon.base.BaseActivity;
import com.alrorio.arcommon.base.Config;
import com.alrorio.arcommon.entity.ThemeEntity;
import com.alrorio.arcommon.entity.ThemeWrapper;
import com.alrorio.arcommon.utils.FileUtils;
import com.alrorio.arcommon.utils.OKHttpUtil;
import com.alrorio.arcommon.utils.SimpleCallback;
import com.alrorio.arcommon.utils.StringHelper;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends BaseActivity implements View.OnClickListener{
	private ImageView iv;
	private EditText et;
	private TextView tvSearch;
	private ListView listView;
	private ArrayList<ThemeEntity> data;
	private SearchHistoryAdapter adapter;
	private View footerView;
	private TextView btnClear;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		preData();
		initView();
		obtainData();
	}

	private void preData() {
		Uri param=getIntent().getData();
		// If the launch URI yields parameters, the request starts right away, before the views are
		// set up.
		HashMap<String, String> map= StringHelper.parseUriParam(param);
		if (map!=null){
			code=map.get("code");
			doSearch(code);
		}
	}

	private void initView() {
		iv= (ImageView) findViewById(R.id.back);
		iv.setOnClickListener(this);
		et= (EditText) findViewById(R.id.edit_text);
		tvSearch= (TextView) findViewById(R.id.search);
		tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input still reaches doSearch, which shows the enter-code toast instead of
				// sending a request.
				String str=et.getText().toString();
				if (str!=null){
					doSearch(str);
				}
			}
		});

		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String str=et.getText().toString();
					if (str!=null){
						doSearch(str);
					}
					// Only the search action is consumed; other editor actions fall through to
					// default handling.
					return true;
				}
				return false;
			}
		});
		listView= (ListView) findViewById(R.id.list);
		footerView=LayoutInflater.from(this).inflate(R.layout.footer_clear_history,null);
		btnClear=(TextView) footerView.findViewById(R.id.clear_history);
		btnClear.setOnClickListener(this);
	}

	private void obtainData() {
		//返回本地存的历史记录
		data= (ArrayList<ThemeEntity>) FileUtils.readObject(this, Config.SEARCH_HISTORY);
		adapter=new SearchHistoryAdapter(this,data);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the row's position from the tag stored under R.id.pos rather than the
				// click position; any failure fetching or searching that entry shows an error
				// toast.
				Integer p = (Integer) view.getTag(R.id.pos);
				if (p!=null){
					try{
						ThemeEntity t= data.get(p);
						doSearch(t.getCode());
					}catch (Exception e){
						Toast.makeText(getApplicationContext(),"error!",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// The clear-history footer is added, not selectable, only when saved history is non-empty.
		if (data!=null&&data.size()>0){
			listView.addFooterView(footerView,null,false);
		}
	}
	//根据输入 AR码查找相应信息
	protected void doSearch(String str) {
		// Empty or null text shows a prompt toast and sends nothing.
		if (!TextUtils.isEmpty(str)){
			HashMap<String, String> params = new HashMap<>();
			params.put("code", str);
			OKHttpUtil.request(2, "http://api.arcloud.example/ar/album/detail", params, new SimpleCallback<ThemeWrapper>() {
				@Override
				protected void onResponse(ThemeWrapper response) {
					if (response == null) {
						Toast.makeText(SearchActivity.this, "请求失败！", Toast.LENGTH_LONG).show();
					} else {
						// Code 0 marks success.
						if (response.getCode() == 0){
							if (data==null){
								data=new ArrayList<>();
							}
							// A result is stored only when the history is empty or no entry has
							// the same non-null code; with saved codes A and B, a result with code
							// B is skipped, while code C is appended and the whole list is
							// rewritten to the file.
							boolean isChange=false;
							if (data.size()==0){
								isChange=true;
							}else{
								String cid=response.getContent().getCode();
								boolean found=false;
								for(int i=0;i<data.size();i++){
									ThemeEntity t=data.get(i);
									if (t.getCode()!=null&&cid!=null&&cid.equals(t.getCode())){
										found=true;
										break;
									}
								}
								if (!found){
									isChange=true;
								}
							}
							if (isChange){
								data.add(response.getContent());
								FileUtils.writeObject(SearchActivity.this, Config.SEARCH_HISTORY, data);
							}
							// Sends the whole response as JSON to the Unity object "Sun", method
							// "SearchTarget", then closes the screen.
							UnityPlayer.UnitySendMessage("Sun", "SearchTarget", new Gson().toJson(response));
							finish();
						} else if (!TextUtils.isEmpty(response.getMsg())) {
							Toast.makeText(SearchActivity.this, response.getMsg(), Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(SearchActivity.this, "请求失败！", Toast.LENGTH_LONG).show();
						}
					}
				}

				@Override
				protected void onErrorResponse() {
					Log.e("error","OnErrorResponse");
					Toast.makeText(SearchActivity.this, "请求失败！", Toast.LENGTH_LONG).show();
				}

				@Override
				protected Class<ThemeWrapper> getClazz() {
					return ThemeWrapper.class;
				}
			});
		}else
			Toast.makeText(SearchActivity.this,"请输入AR码",Toast.LENGTH_LONG).show();
	}
	public static void enterActivity(WeakReference<Activity> activityRef) {
		Activity activity = activityRef.get();
		if (activity != null) {
			Intent intent = new Intent(activity, SearchActivity.class);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.back)
			finish();
		else if(v.getId()==R.id.clear_history){
			// The footer is on screen only when history was non-empty, so data is non-null here;
			// removing it, deleting the file and clearing the list keep screen, disk and memory in
			// step.
			listView.removeFooterView(footerView);
			FileUtils.delFile(this, FileUtils.StoreType.App, Config.SEARCH_HISTORY);
			data.clear();
			adapter.notifyDataSetChanged();
		}
	}
}

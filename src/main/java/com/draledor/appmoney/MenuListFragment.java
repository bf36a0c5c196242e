/*
 * Provides the side-menu content shared by both sliding activities: the home row opens
 * MainActivity and the withdraw row opens PaymentActivity.
 */
package com.draledor.appmoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MenuListFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
		 // Inflated without a parent, so no layout params from container are applied.
		 View view = inflater.inflate(R.layout.menufrag, null);
		 
		 TextView home = ((TextView) view.findViewById(R.id.home));
		 TextView withdraw = ((TextView) view.findViewById(R.id.withdraw));
		 home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(getActivity(), MainActivity.class);
				 // REORDER_TO_FRONT brings an already running instance of the target activity to
				 // the front of the task instead of stacking a new copy, so switching screens
				 // through the menu reuses open screens.
				 intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				 startActivity(intent);
			}
		});
		 
		 withdraw.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 Intent intent = new Intent(getActivity(), PaymentActivity.class);
					 intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					 startActivity(intent);
				}
			});
		 
		         return view;
	 }
	 
	 public void onActivityCreated(Bundle savedInstanceState) {
		    super.onActivityCreated(savedInstanceState);
	 }
	
}

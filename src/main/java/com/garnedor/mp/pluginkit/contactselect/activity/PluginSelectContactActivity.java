/*
 * Lets the user pick phone contacts, with the ability to pass the picks back to the caller,
 * reading options from a ContactParamBean extra. onCreate starts ContactsProcessTask, which reads
 * the device contacts provider in the background and fills the shared contactBeans list in sorted
 * order. When the task finishes, freshData builds the horizontal chip bar adapter (addadapter) and
 * shows PluginChooseListFragment, so addadapter and currentFragment stay null until the load
 * completes. The list fragment's check marks and the chip bar are kept in step by onRightClick,
 * the chip click callback and the search screen result. Confirm writes the chip list back into
 * paramBean and returns it as the activity result.
 */
package com.garnedor.mp.pluginkit.contactselect.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.base.PluginBaseActivity;
import com.garnedor.mp.pluginkit.contactselect.adapter.PluginAddMemberAdapter;
import com.garnedor.mp.pluginkit.contactselect.callback.OnClickReturn;
import com.garnedor.mp.pluginkit.contactselect.callback.OnDataChange;
import com.garnedor.mp.pluginkit.contactselect.fragment.PluginChooseListFragment;
import com.garnedor.mp.pluginkit.contactselect.util.Pinyin4jUtil;
import com.garnedor.mp.pluginkit.databinding.PluginActivityPersonChooseBinding;
import com.garnedor.mp.uicore.customview.contactsidebar.CharacterParser;
import com.garnedor.mp.uicore.util.AppDialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.calbetor.contactselect.bean.ContactBean;
import org.calbetor.contactselect.bean.ContactParamBean;
import org.calbetor.contactselect.bean.PhoneBean;
import org.calbetor.contactselect.bean.SelectedContactBean;

/**
 * Hosts the contact list fragment and the selected-contact chip bar, and handles its own view
 * clicks for the confirm button and search area.
 */
public class PluginSelectContactActivity extends PluginBaseActivity<PluginActivityPersonChooseBinding> implements View.OnClickListener {

    private FragmentManager supportFragmentManager;
    private PluginChooseListFragment chooseFragment;

    /**
     * Only read by removeFragment and set to null by finish. Nothing in this class adds entries to
     * it, so the size test there sees the list as it was created.
     */
    private List<Fragment> addedFragments = new ArrayList<>();

    private TextView confirm;
    private RecyclerView addMember;
    private PluginAddMemberAdapter addadapter;
    /**
     * Static and public, so the loaded contacts outlive this instance and other classes can reach
     * them. ContactsProcessTask clears the list at the start of each load and refills it.
     */
    public static List<ContactBean> contactBeans = new ArrayList<>();
    /**
     * -1 means no limit on picks. initExtras forces it to 1 when the select type is "1".
     */
    private int maxCount;
    /**
     * Static and public. initExtras replaces it with the caller's extra, and onClick sends the
     * same object back with the final selection.
     */
    public static ContactParamBean paramBean = new ContactParamBean();
    /**
     * Set only in showFirstFragment, so it is null before the first contact load finishes, and
     * every handler that casts it checks for that first.
     */
    private Fragment currentFragment = null;
    private RelativeLayout search;
    private ImageView close_contact;
    /**
     * True means the next right-title press selects all; each handled press flips it, and
     * showFirstFragment resets it to true.
     */
    private boolean choseTotal = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("通讯录");
        showRightTitle(true);
        setRightTitle("全选");
        chooseFragment = PluginChooseListFragment.newInstance("通讯录");
        supportFragmentManager = getSupportFragmentManager();

        // The task reads paramBean, so initExtras must already have replaced it with the caller's
        // extra by this point.
        new ContactsProcessTask().execute(paramBean);
    }


    @Override
    public void onRightClick(TitleBar titleBar) {
        if (currentFragment == null)
            return;
        if (currentFragment instanceof PluginChooseListFragment) {
            List<ContactBean> adds = ((PluginChooseListFragment) currentFragment).getAdapter().getUsers();
            // Select checks each unchecked user and adds it to the chip bar once, up to maxCount.
            // Cancel unchecks the enabled users and removes them from the chip bar. choseTotal
            // flips on every press.
            if (choseTotal) {
                setRightTitle("取消");
                for (int i = 0; i < adds.size(); i++) {
                    // The chip adapter's count minus one is used as the number of picks. With
                    // maxCount 3 and no picks, the count starts at 1, and checking stops once the
                    // count reaches 4.
                    if (maxCount != -1 && addadapter.getItemCount() - 1 >= maxCount) {
                        break;
                    }
                    if (!adds.get(i).isChecked()) {
                        adds.get(i).setChecked(true);
                        addadapter.addData(adds.get(i));
                    }
                }
            } else {
                setRightTitle("全选");
                // Works on a copy of the chip list and installs it with one setDatas call, so
                // chips are not removed one at a time while the loop runs. Contacts locked by
                // isContactEnable keep both their check mark and their chip.
                List<ContactBean> kept = new ArrayList<>(addadapter.getDatas());
                for (ContactBean bean : adds) {
                    if (bean.isChecked() && isContactEnable(bean)) {
                        bean.setChecked(false);
                        for (Iterator<ContactBean> it = kept.iterator(); it.hasNext(); ) {
                            if (it.next().getId().equals(bean.getId())) {
                                it.remove();
                            }
                        }
                    }
                }
                addadapter.setDatas(kept);
            }
            // Check flags were changed directly on the fragment's beans, so its list must be
            // redrawn to show them.
            chooseFragment.getAdapter().notifyDataSetChanged();
            choseTotal = !choseTotal;
            // Scrolls the chip bar to its last item so the most recent additions stay in view.
            if (addadapter.getItemCount() > 0) {
                addMember.smoothScrollToPosition(addadapter.getItemCount() - 1);
            }
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.plugin_activity_person_choose;
    }

    public void showFirstFragment() {
        // Resets the select-all toggle on every call, even when the list fragment is already
        // showing.
        choseTotal = true;
        setRightTitle("全选");
        if (currentFragment == chooseFragment) {
            return;
        }
        if (chooseFragment == null) {
            chooseFragment = PluginChooseListFragment.newInstance("通讯录");
        }
        currentFragment = chooseFragment;
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Replaces whatever sits in content_frame. The early return above avoids redoing this for
        // a fragment that is already current.
        fragmentTransaction.replace(R.id.content_frame, chooseFragment);
        fragmentTransaction.commit();

    }

    public void removeFragment() {
        // Back press only closes the screen while fewer than two entries are recorded. Once finish
        // has set the list to null, this does nothing.
        if (addedFragments != null && addedFragments.size() < 2) {
            finish();
        }
    }

    /**
     * Builds the chip adapter and its two callbacks, preloads preset picks when paramBean is
     * cancelable, and then shows the list fragment. It is called from freshData each time a
     * contact load completes.
     */
    private void initrRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PluginSelectContactActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addMember.setLayoutManager(layoutManager);
        addadapter = new PluginAddMemberAdapter(PluginSelectContactActivity.this, addMember);
        addadapter.setOnClickReturn(new OnClickReturn() {
            @Override
            public void onClick(ContactBean bean, int position) {
                if (currentFragment == null)
                    return;
                // Assumes the current fragment is the list fragment, which is the only one
                // showFirstFragment installs.
                PluginChooseListFragment chooseFragment = (PluginChooseListFragment) currentFragment;
                List<ContactBean> contactBeans = chooseFragment.getAdapter().getUsers();
                for (int i = 0; i < contactBeans.size(); i++) {
                    // Matches by contact id and unchecks only the first match, so the list row of
                    // a removed chip loses its check mark.
                    if (contactBeans.get(i).getId().equals(bean.getId())) {
                        contactBeans.get(i).setChecked(false);
                        chooseFragment.getAdapter().notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        addadapter.setOnDataChange(new OnDataChange() {
            @Override
            public void refreshNum() {
                // Minus one follows the same convention as onRightClick. For example, with three
                // items in the adapter, addSize is 2.
                int addSize = addadapter.getItemCount() - 1;
                String confirmStr;
                // Single-select mode shows a plain label. Otherwise, with addSize 2 and maxCount 5
                // the label is 确定(2/5), and with no limit it is 确定(2).
                if (paramBean.getSelectType().equals("1")) {
                    confirmStr = "确定";
                } else {
                    if (maxCount == -1) {
                        confirmStr = "确定(" + addSize + ")";
                    } else {
                        confirmStr = "确定(" + addSize + "/" + maxCount + ")";
                    }
                }
                // Confirm is enabled and shown in white only when at least one contact is picked.
                // With no picks it is disabled and grey.
                if (addSize > 0) {
                    confirm.setClickable(true);
                    confirm.setEnabled(true);
                    confirm.setText(confirmStr);
                    confirm.setTextColor(Color.parseColor("#FFFFFF"));
                    confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);

                } else {
                    confirm.setClickable(false);
                    confirm.setText(confirmStr);
                    confirm.setEnabled(false);
                    confirm.setTextColor(Color.parseColor("#D0D0D0"));
                    confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5);
                }
            }
        });
        addMember.setAdapter(addadapter);
        // In cancelable mode the chip bar starts with the contacts the task matched from the
        // caller's selected users.
        if (paramBean.isCancelable()) {
            addadapter.setDatas(paramBean.getSelectContacts());
            addadapter.notifyDataSetChanged();
        }

        showFirstFragment();
    }

    /**
     * Reads the caller's ContactParamBean from the selectedpeopleparambean extra and sets maxCount
     * from it. Any failure falls back to a fresh bean limited to one pick.
     */
    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        try {
            paramBean = (ContactParamBean) intent.getSerializableExtra("selectedpeopleparambean");
            maxCount = paramBean.getMaxCount();
            // Select type "1" means single selection, so the limit is written both to the field
            // and into paramBean, which is what is returned later.
            if (paramBean.getSelectType().equals("1")) {
                maxCount = 1;
                paramBean.setMaxCount(1);
            }


        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unreadable extra lands here, for example when a null bean makes
            // getMaxCount throw, and the screen continues in single-pick mode.
            paramBean = new ContactParamBean();
            paramBean.setMaxCount(1);
            maxCount = 1;
        }
    }

    @Override
    protected void initDataView() {
        confirm = findViewById(R.id.tv_confirm);
        addMember = findViewById(R.id.member_container);
        search = findViewById(R.id.searchArea);
        setListener();
    }

    protected void setListener() {
        confirm.setOnClickListener(this);
        search.setOnClickListener(this);
    }


    /**
     * Loads contacts off the main thread in three passes: non-phone data rows merged per contact
     * id, phone numbers attached to those contacts, and then sorting and preselection. Any
     * exception makes it return false, but onPostExecute ignores the result and always calls
     * freshData.
     */
    class ContactsProcessTask extends AsyncTask<ContactParamBean, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppDialogUtil.getInstance(PluginSelectContactActivity.this).showProgressDialog("请稍候");
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            AppDialogUtil.getInstance(PluginSelectContactActivity.this).cancelProgressDialogImmediately();
            freshData();
        }

        @Override
        protected Boolean doInBackground(ContactParamBean... contactParamBeans) {
            try {
                // Clears the static list before the load, because the rest of this method fills it
                // in place.
                contactBeans.clear();

                ContentResolver resolver = getContentResolver();

                // One bean per contact id, kept in the order in which ids first appear in the data
                // rows.
                Map<String, ContactBean> map = new LinkedHashMap<>();

                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.DATA,
                        ContactsContract.CommonDataKinds.Phone.DATA1,
                        ContactsContract.CommonDataKinds.Phone.DATA4,
                };

                // The photo column is added to the projection only in cancelable mode.
                if (paramBean.isCancelable()) {
                    projection = new String[]{
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.DATA,
                            ContactsContract.CommonDataKinds.Phone.DATA1,
                            ContactsContract.CommonDataKinds.Phone.DATA4,
                            ContactsContract.CommonDataKinds.Photo.PHOTO};
                }

                // Each LIKE clause matches a MIME type that contains the segment, so one query
                // returns the name, IM, email, postal, group, event, note and organization rows.
                String where = ContactsContract.Data.MIMETYPE + " like '%/name%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%/im%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%/email%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%/postal%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%/group%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%/contact_event%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%/note%' or "
                        + ContactsContract.Data.MIMETYPE + " like '%vnd.android.cursor.item/organization%'";

                // The same filter with photo rows added when images are requested.
                if (paramBean.isNeedImage()) {
                    where = ContactsContract.Data.MIMETYPE + " like '%/name%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/im%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/email%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/postal%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/group%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/contact_event%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/note%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%vnd.android.cursor.item/organization%' or "
                            + ContactsContract.Data.MIMETYPE + " like '%/photo%'";
                }

                Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, null, null);
                try {
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    ContactBean contact = null;
                    // Rows of the same contact id update one shared bean, so fields from different
                    // rows accumulate on it.
                    if (map.get(contactId) == null) {
                        contact = new ContactBean();
                        map.put(contactId, contact);
                    } else {
                        contact = map.get(contactId);
                    }
                    contact.setId(contactId);
                    String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE));
                    // A non-empty photo blob is kept both as raw bytes and as a Base64 string.
                    if (paramBean.isNeedImage() && mimeType.contains("/photo")) {
                        byte[] buff = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                        if (buff != null && buff.length != 0) {
                            Log.e("dev", "getContactsstart" + cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE)));
                            String unicode = Base64.encodeToString(buff, Base64.DEFAULT);
                            contact.setImage(unicode);
                            contact.setImageByte(buff);
                        }
                    }

                    // Branches test substrings of the MIME type in order, so a type matching
                    // several segments is handled by the first branch that matches.
                    if (mimeType.contains("/name")) {
                        contact.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    } else if (mimeType.contains("/im")) {
                        contact.setQq(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    } else if (mimeType.contains("/email")) {
                        contact.setEmail(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    } else if (mimeType.contains("/postal")) {
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    } else if (mimeType.contains("/group")) {
                        contact.setDeptName(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    } else if (mimeType.contains("/contact_event")) {
                        contact.setBirthday(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    } else if (mimeType.contains("/note")) {
                        contact.setNote(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    } else if (mimeType.equals("vnd.android.cursor.item/organization")) {
                        String orgName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                        String jobtitle = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA4));
                        if (orgName == null) {
                            orgName = "";
                        }
                        try {
                            contact.setOrgName(orgName);
                            if (jobtitle == null) {
                                jobtitle = "";
                            }
                            contact.setJobTitle(jobtitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception while setting organization fields ends the whole load
                            // with false, and that row's cursor is still closed by the finally
                            // block.
                            return false;
                        }
                    }
                }
                } finally {
                    cursor.close();
                }

                // Second pass: queries all phone rows with no filter and attaches each one to a
                // contact collected in the first pass.
                Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.TYPE},
                        null, null, null);

                try {
                while (phoneCursor.moveToNext()) {
                    String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String numType = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    ContactBean contactBean = map.get(contactId);
                    List<PhoneBean> phones = new ArrayList<>();
                    // Phone rows whose contact id was not collected in the first pass are ignored.
                    if (contactBean != null) {
                        // The TYPE values 1, 2 and 3 are the provider's home, mobile and work
                        // phone types. Any other value becomes Other.
                        if ("1".equals(numType)) {
                            numType = "Home";
                        } else if ("2".equals(numType)) {
                            numType = "Mobile";
                        } else if ("3".equals(numType)) {
                            numType = "Work";
                        } else {
                            numType = "Other";
                        }
                        PhoneBean phoneBean = new PhoneBean();

                        String trim1 = phone.trim();
                        // The doubled backslashes make the pattern match a literal backslash
                        // followed by r, n or t, plus double quotes and spaces. For example, " 138
                        // 1234 " trims to "138 1234" and is stored as "1381234".
                        String regEx = "(\\\\r\\\\n|\"|\\\\r|\\\\n|\\\\n\\\\r| |\\\\t)";       //匹配指定字符
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(trim1);
                        String trim = m.replaceAll("");   //过滤特殊字符

                        phoneBean.setNumber(trim);
                        phoneBean.setType(numType);
                        contactBean.getPhone().add(phoneBean);
                    }
                }
                } finally {
                    phoneCursor.close();
                }
                //得到对汉字的解析类的单例
                CharacterParser characterParser = CharacterParser.getInstance();
                // Third pass: walks the contacts in map order. Those without a name are skipped,
                // and the rest go into contactBeans in sorted position.
                Iterator<String> it = map.keySet().iterator();
                while (it.hasNext()) {
                    try {
                        String id = it.next();
                        ContactBean contact = map.get(id);
                        if (!TextUtils.isEmpty(contact.getName())) {
                            String str = characterParser.getSelling(contact.getName());
                            boolean startsWithLetter = Pinyin4jUtil.isFirstLetterPinYin(str);
                            // The spelling from getSelling is stored upper-cased when Pinyin4jUtil
                            // reports that it starts with a letter. Otherwise the sort key becomes
                            // "#".
                            if (startsWithLetter) {
                                contact.setNamePinYin(str.toUpperCase());
                            } else {
                                contact.setNamePinYin("#");
                            }
                            // The first character of the sort key becomes the section letter, for
                            // example "#" for names whose spelling does not start with a letter.
                            contact.setFirstLetter(contact.getNamePinYin().substring(0, 1));
                            if (contactBeans.size() == 0) {
                                contactBeans.add(contact);
                            } else {
                                // insert in sorted position
                                int length = contactBeans.size();
                                // Ordering comes from ContactBean.compareTo. For example,
                                // inserting B into [A, C] gives B > A and B ≤ C at index 0, so B
                                // goes to index 1. Inserting D gets past every pair and is
                                // appended at the last index.
                                for (int i = 0; i < length; i++) {
                                    if (i + 1 == length) {
                                        if (contact.compareTo(contactBeans.get(i)) > 0) {
                                            contactBeans.add(contact);
                                        } else {
                                            contactBeans.add(i, contact);
                                        }
                                    } else {
                                        int plos1 = contact.compareTo(contactBeans.get(i));
                                        int plos2 = contact.compareTo(contactBeans.get(i + 1));
                                        if (plos1 <= 0) {
                                            contactBeans.add(i, contact);
                                            break;
                                        }
                                        if (plos1 > 0 && plos2 <= 0) {
                                            contactBeans.add((i + 1), contact);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one contact is logged and only that contact is skipped, so
                        // the walk goes on.
                        e.printStackTrace();
                    }
                }


                // Each sorted contact is replaced by the beans its parsetoList returns, and the
                // result keeps the sorted order.
                List<ContactBean> tempcontactBeans = new ArrayList<>();
                for (ContactBean contactBean : contactBeans) {
                    tempcontactBeans.addAll(contactBean.parsetoList());
                }
                contactBeans.clear();
                contactBeans.addAll(tempcontactBeans);
                // A caller's selected user is matched by equal name and at least one equal phone
                // number. Each match is checked and appended to paramBean's select contacts, which
                // initrRecycler and isContactEnable read later.
                for (SelectedContactBean selectedUser : paramBean.getSelectedUsers()) {
                    for (ContactBean contactBean : contactBeans) {
                        if (selectedUser.getName().equals(contactBean.getName())) {
                            for (PhoneBean phone : contactBean.getPhone()) {
                                if (selectedUser.getPhone().equals(phone.getNumber())) {
                                    contactBean.setChecked(true);
                                    paramBean.getSelectContacts().add(contactBean);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any other failure ends the load with false, but onPostExecute still refreshes
                // with whatever contactBeans holds.
                return false;
            }
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // One or fewer adapter items means no contacts are picked, so confirm does nothing.
            if (addadapter.getItemCount() <= 1) {
                return;
            }
            // The chip list becomes the result and is returned under the same extra key that
            // initExtras reads.
            paramBean.setSelectContacts(addadapter.getDatas());

            Intent addPersons = new Intent();
            addPersons.putExtra("selectedpeopleparambean", paramBean);
            setResult(RESULT_OK, addPersons);
            finish();
        } else if (view.getId() == R.id.right_title) {

        } else if (view.getId() == R.id.searchArea) {
            // Hands the search screen the current chips and the pick limit. Its answer comes back
            // under request code 5 in onActivityResult.
            Intent intent = new Intent(this, PluginAddSearchActivity.class);
            intent.putExtra("addContainer", (Serializable) addadapter.getDatas());
            intent.putExtra("max_select_count", maxCount);
            startActivityForResult(intent, 5);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent returns without calling the superclass handler.
        if (data == null)
            return;

        if (requestCode == 5) {
            boolean result = data.getBooleanExtra("isConfirm", false);
            Serializable moveAdds = data.getSerializableExtra("addContainer");
            // When the search screen returns without confirming, its chip list replaces the local
            // one and the contact list is redrawn. A confirmed result falls through to the
            // superclass.
            if (!result) {
                List<ContactBean> addCons = (List<ContactBean>) moveAdds;
                addadapter.setDatas(addCons);
                if (currentFragment == null)
                    return;
                if (currentFragment instanceof PluginChooseListFragment) {
                    PluginChooseListFragment chooseFragment = (PluginChooseListFragment) currentFragment;
                    List<ContactBean> contactBeans = chooseFragment.getAdapter().getUsers();
                    chooseFragment.getAdapter().notifyDataSetChanged();
                }
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back press goes through removeFragment instead of the default behaviour.
        removeFragment();
    }

    @Override
    protected boolean onKeyMenu() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }


    @Override
    public void finish() {
        super.finish();
        // After this, removeFragment's null check makes further back presses do nothing.
        addedFragments = null;
    }

    /**
     * In cancelable mode only chip bar membership counts. Otherwise a contact also counts as
     * checked when its id is among the preset select contacts.
     */
    public boolean isContactChecked(ContactBean contacts) {
        if (paramBean.isCancelable()) {
            return getAddadapter().isAdded(contacts);
        }
        if (getAddadapter().isAdded(contacts)) {
            return true;
        }

        for (int i = 0; i < paramBean.getSelectContacts().size(); i++) {
            if (paramBean.getSelectContacts().get(i).getId().equals(contacts.getId())) {
                return true;
            }
        }
        return false;
    }

    void freshData() {
        if (currentFragment instanceof PluginChooseListFragment) {
            ((PluginChooseListFragment) currentFragment).freshData();
        }
        initrRecycler();
    }

    /**
     * In cancelable mode every contact is enabled. Otherwise a contact on the chip bar is enabled,
     * a preset one that is not on the chip bar is locked, and the rest are enabled.
     */
    public boolean isContactEnable(ContactBean contactBean) {
        if (paramBean.isCancelable()) {
            return true;
        }
        if (getAddadapter().isAdded(contactBean)) {
            return true;
        }
        for (int i = 0; i < paramBean.getSelectContacts().size(); i++) {
            if (paramBean.getSelectContacts().get(i).getId().equals(contactBean.getId())) {
                return false;
            }
        }
        return true;
    }


    public PluginAddMemberAdapter getAddadapter() {
        return addadapter;
    }
}

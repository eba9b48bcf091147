/*
 * Drives the family-doctor flows through the app's real screens against the stub server, using
 * AppHarness to start each launched activity and to wait for network work. One test signs a
 * not-yet-signed account to a team and then withdraws the application. The others start from the
 * default patient's family-doctor page, fill one application form each through its pickers, attach
 * a gallery photo and check the saved application by reading the server's list back. The static
 * helpers chain together: form opens familyDoctor and then the named row, pickSymptom and pickTime
 * fill fields, and submitWithPhoto runs attachPhoto, submits and returns the newest application.
 */
package com.ixradex.activity;

import static com.ixradex.AppHarness.handBack;
import static com.ixradex.AppHarness.next;
import static com.ixradex.AppHarness.settle;
import static com.ixradex.AppHarness.tapRow;
import static com.ixradex.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.ixradex.AppHarness;
import com.ixradex.activity.account.TeamDocActivity;
import com.ixradex.activity.base.GetImageBaseActivity;
import com.ixradex.activity.check.CheckEditActivity;
import com.ixradex.activity.dialog.SelectAreaAllDialogActivity;
import com.ixradex.activity.dialog.SelectCheckTypeActivity;
import com.ixradex.activity.dialog.SelectPartActivity;
import com.ixradex.activity.dialog.SelectSymActivity;
import com.ixradex.activity.guide.GuideDetailActivity;
import com.ixradex.activity.guide.GuideEditActivity;
import com.ixradex.activity.healthtrain.TrainEditActivity;
import com.ixradex.activity.hospital.HosptialEditActivity;
import com.ixradex.activity.order.SelectHZCity1Activity;
import com.ixradex.activity.order.SelectHospitalActivity;
import com.ixradex.activity.signdoc.SignChooseDocActivity;
import com.ixradex.activity.signdoc.SignChooseTeamActivity;
import com.ixradex.activity.signdoc.SignDocActivity;
import com.ixradex.activity.signdoc.SignEditActivity;
import com.ixradex.activity.signdoc.SignWaitActivity;
import com.ixradex.activity.signdoc.SignWebActivity;
import com.ixradex.adapter.ViewPagesAdapter;
import com.ixradex.module.in.GhGuideListResult;
import com.ixradex.module.in.GhGuideResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.out.GhGuideListBean;
import com.ixradex.net.GhGuideRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.base.BasePager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/** The family-doctor jobs: signing a team, withdrawing the application, the signed patient's page and its forms. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorJobsTest {

    /**
     * Follows one account from an unsigned status through signing and back to cancelling, checking
     * the stored status at the end.
     */
    @Test
    public void signsATeamThenWithdrawsTheApplication() {
        // The cast holds only because this account has no family to pick from, so login opens the
        // main screen directly.
        MainActivity main = (MainActivity) AppHarness.login("13800000002", "654321");
        main.findViewById(R.id.pat_status_layout).performClick();
        // next takes and asserts the Intent the header tap started, then builds and settles that
        // screen.
        SignDocActivity doc = next(main, SignDocActivity.class);
        doc.findViewById(R.id.guide_doc_btn).performClick();
        // The form the whole signing goes through. Pickers later hand their results back to this
        // same instance.
        SignEditActivity edit = next(doc, SignEditActivity.class);

        // Area choice opens the hospital list, whose city can itself be changed first.
        edit.findViewById(R.id.sign_choose_area_layout).performClick();
        SelectHospitalActivity hospitals = next(edit, SelectHospitalActivity.class);
        hospitals.findViewById(R.id.bar_btn_tv).performClick(); // the city: 杭州市
        // Kept before next() takes it, because receiveResult must be given the very Intent the
        // list started for result.
        Intent pickCity = shadowOf(hospitals).peekNextStartedActivity();
        tapRow((ListView) next(hospitals, SelectHZCity1Activity.class).findViewById(R.id.city_lv), 0);
        // Reports the city pick back as result code 123 with no data; settle then lets the list
        // reload for that city.
        shadowOf(hospitals).receiveResult(pickCity, 123, null);
        settle();
        ListView list = (ListView) hospitals.findViewById(R.id.list_lv);
        // Position 1 is the hospital the assertion below expects for this city.
        tapRow(list, 1);
        // The hospital list starts the form again with the choice; handBack delivers it to the
        // existing form through onNewIntent and resumes it.
        handBack(hospitals, edit);
        assertEquals("杭州市西湖区文新社区卫生服务中心", text(edit, R.id.sign_choose_area_tv));
        // Opening the agreement text must start its web screen; next asserts that and takes the
        // Intent so it is not read later.
        edit.findViewById(R.id.agree_sign_edit).performClick();
        next(edit, SignWebActivity.class);

        // Asks the server for an SMS code; settle waits for the answer that stores it.
        edit.findViewById(R.id.phone_code_btn).performClick();
        settle();
        // Read from the screen's field because the test has no phone to receive the code.
        String sms = ReflectionHelpers.getField(edit, "captcha"); // the code the phone received
        EditText code = (EditText) edit.findViewById(R.id.sign_code_tv);
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        code.setText("000000".equals(sms) ? "111111" : "000000");
        edit.findViewById(R.id.guide_edit_btn).performClick();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // With the right code the only thing still missing is the agreement tick, so the next
        // submit must start nothing.
        code.setText(sms);
        edit.findViewById(R.id.guide_edit_btn).performClick(); // the agreement is not ticked
        assertNull(shadowOf(edit).getNextStartedActivity());
        edit.findViewById(R.id.check_cb).performClick();
        // Right code and ticked agreement, so this submit goes on to team choice.
        edit.findViewById(R.id.guide_edit_btn).performClick();

        SignChooseTeamActivity teams = next(edit, SignChooseTeamActivity.class);
        // Row 0 is the team whose name and two doctors are checked on the next screen.
        tapRow((ListView) teams.findViewById(R.id.doc_team_lv), 0);
        SignChooseDocActivity docs = next(teams, SignChooseDocActivity.class);
        assertEquals("文新家庭医生一队", text(docs, R.id.team_tv));
        assertEquals(2, ((ListView) docs.findViewById(R.id.doc_team_lv)).getCount());
        // Signing sends a request; settle waits for its answer, which opens the waiting screen.
        docs.findViewById(R.id.sign_team_btn).performClick();
        settle();
        SignWaitActivity wait = next(docs, SignWaitActivity.class);
        wait.findViewById(R.id.sign_wait).performClick();
        // The waiting screen returns to the already running main screen, which must refresh its
        // header on resume.
        handBack(wait, main);
        // All whitespace is removed because the status text can be laid out over several lines.
        assertEquals("您正在申请签约医生，无法享受全部服务", text(main, R.id.pat_status).replaceAll("\\s", ""));

        // withdrawing the application
        main.findViewById(R.id.pat_status_layout).performClick();
        // An application that is still pending opens the waiting screen rather than the sign
        // screen.
        wait = next(main, SignWaitActivity.class);
        wait.findViewById(R.id.sign_change).performClick();
        // Cleared here so the count below includes only toasts raised by the cancel.
        ShadowToast.reset();
        // Accepts the confirmation dialog that the change button raised, then waits for the cancel
        // request.
        confirm();
        // one answer to the cancel, none to the SMS sent beside it; the status is kept
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("取消签约成功", ShadowToast.getTextOfLatestToast());
        // Exactly one screen is started by the cancel: the first read finds it and the second
        // finds nothing.
        assertNotNull(shadowOf(wait).getNextStartedActivity());
        assertNull(shadowOf(wait).getNextStartedActivity());
        // The user object kept in DataSave under user carries the sign status after the cancel.
        assertEquals("3", ((LoginUserResult) DataSave.getObjectFromData("user")).getSignStatue());
    }
    /** The signed patient's family-doctor page, from the home header. */
    static DocFamilyActivity familyDoctor() {
        MainActivity main = AppHarness.mainScreen();
        main.findViewById(R.id.pat_status_layout).performClick();
        return next(main, DocFamilyActivity.class);
    }

    /**
     * Opens the family-doctor page, taps the row with the given view id and returns the form it
     * must start, of the given type.
     */
    static <T extends Activity> T form(int row, Class<T> type) {
        DocFamilyActivity page = familyDoctor();
        page.findViewById(row).performClick();
        return next(page, type);
    }

    /**
     * The time row opens a dialog; confirming its positive button accepts whatever date it
     * preselects.
     */
    static void pickTime(Activity form, int layout) {
        form.findViewById(layout).performClick();
        confirm();
    }

    /**
     * Takes Robolectric's most recent dialog, so a caller must have just raised the AlertDialog it
     * means to confirm.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Picks body part and symptom (the first of each) for the form, which str names to the pickers. */
    static void pickSymptom(Activity form, int layout) {
        form.findViewById(layout).performClick();
        SelectPartActivity parts = next(form, SelectPartActivity.class);
        tapRow((ListView) parts.findViewById(R.id.list1), 0);
        SelectSymActivity symptoms = next(parts, SelectSymActivity.class);
        tapRow((ListView) symptoms.findViewById(R.id.list1), 0);
        handBack(symptoms, form);
    }

    /** Chooses a picture from the gallery for the form, which uploads it; returns the address the upload answered. */
    static String attachPhoto(GetImageBaseActivity form) throws IOException {
        choosePhoto(form);
        settle();
        assertNotNull(ReflectionHelpers.getField(form, "imageUrl"));
        return ReflectionHelpers.getField(form, "imageUrl");
    }

    /** Chooses a picture from the gallery for the form, which starts uploading it. */
    static void choosePhoto(GetImageBaseActivity form) throws IOException {
        form.findViewById(R.id.add_case_image_iv).performClick();
        // The image button opens a popup window; its choose-photo option starts the gallery
        // request that is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.model_choose_photo_tv).performClick();
        // A real 20×20 PNG file is written, so the form's decoding and upload get an actual image.
        File png = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The gallery's Intent is taken and answered with RESULT_OK and the file's Uri, as a
        // gallery returns a picked image.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    /** Attaches a photo and submits the form, which opens GuideDetailActivity; returns the patient's newest application, which carries the photo. */
    static GhGuideResult submitWithPhoto(GetImageBaseActivity form, int button) throws IOException {
        // Attached first, so the uploaded address is known before the form is sent.
        String photo = attachPhoto(form);
        form.findViewById(button).performClick();
        settle();
        next(form, GuideDetailActivity.class);
        assertTrue(form.isFinishing());
        // Final so the callback can add to it. The list is only read after settle has let the
        // request answer.
        final List<GhGuideResult> list = new ArrayList<>();
        // Reads the application list back through the app's own request class, built from "10001",
        // so the check sees what the server stored.
        new GhGuideRequest(new GhGuideListBean("10001"), new INotificationDataCallBack() {
            @Override
            public void onRequestSuccess(int code, Response response) {
                list.addAll(((GhGuideListResult) response.body()).getList());
            }

            @Override
            public void onRequestFailure(int code, String message) {
                // A failed read fails the test with the server's message.
                throw new AssertionError(message);
            }
        }).doRequest();
        settle();
        // The last entry is taken as the newest application; with an empty list this get throws.
        assertEquals(photo, list.get(list.size() - 1).getSymImage());
        return list.get(list.size() - 1);
    }

    /**
     * The page shows the signed team, and the doctors row lists its two doctors.
     */
    @Test
    public void familyDoctorPageListsTheTeamsDoctors() {
        DocFamilyActivity page = familyDoctor();
        assertEquals("文新家庭医生一队", text(page, R.id.doc_family_team_tv));
        page.findViewById(R.id.doc_family_team_doc_tv).performClick();
        TeamDocActivity doctors = next(page, TeamDocActivity.class);
        assertEquals(2, ((ListView) doctors.findViewById(R.id.doc_team_lv)).getCount());
    }

    /**
     * Guide applications are saved with guide type 0 and the first symptom the pickers offer.
     */
    @Test
    public void guideApplicationCarriesSymptomDateAndPhoto() throws IOException {
        // This row opens the guide form.
        GuideEditActivity form = form(R.id.doc_family_guide_tv, GuideEditActivity.class);
        pickSymptom(form, R.id.guide_doc_choose_layout);
        pickTime(form, R.id.guide_doc_time_layout);
        GhGuideResult sent = submitWithPhoto(form, R.id.guide_edit_btn);
        assertEquals(0, (int) sent.getGuideType());
        assertEquals("头痛", sent.getSymName());
    }

    /**
     * Checks both the early-submit refusal and the saved check type.
     */
    @Test
    public void checkApplicationCarriesCheckTypeAndPhoto() throws IOException {
        CheckEditActivity form = form(R.id.doc_family_check_tv, CheckEditActivity.class);
        pickSymptom(form, R.id.check_order_choose_layout);
        form.findViewById(R.id.check_order_type_layout).performClick();
        SelectCheckTypeActivity types = next(form, SelectCheckTypeActivity.class);
        // Row 1 of the check types is the one the saved application must carry.
        tapRow((ListView) types.findViewById(R.id.list1), 1);
        handBack(types, form);
        pickTime(form, R.id.check_order_time_layout);
        choosePhoto(form);
        // The upload has not answered yet, so the form must refuse with the upload-in-progress
        // toast and start nothing.
        form.findViewById(R.id.check_edit_btn).performClick(); // before the upload answers
        assertEquals(form.getString(R.string.toast_upload_in), ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
        // Attaches a second photo and submits once that upload has answered; the saved application
        // must carry the second photo.
        GhGuideResult sent = submitWithPhoto(form, R.id.check_edit_btn);
        assertEquals("B超", sent.getCheckType());
    }

    /**
     * The saved address must equal what the form displays after every level of the area picker is
     * chosen.
     */
    @Test
    public void throughTrainApplicationCarriesAddressAndPhoto() throws IOException {
        TrainEditActivity form = form(R.id.doc_family_train_tv, TrainEditActivity.class);
        pickSymptom(form, R.id.train_order_choose_layout);
        form.findViewById(R.id.train_address_layout).performClick();
        SelectAreaAllDialogActivity area = next(form, SelectAreaAllDialogActivity.class);
        ViewPagesAdapter levels = (ViewPagesAdapter) ((ViewPager) area.findViewById(R.id.pager)).getAdapter();
        // Each pager page is one level of the area picker; taking row 0 on every level builds a
        // complete address.
        for (BasePager level : levels.basePagers) {
            tapRow((ListView) level.getView().findViewById(R.id.list1), 0);
        }
        handBack(area, form);
        pickTime(form, R.id.train_order_time_layout);
        GhGuideResult sent = submitWithPhoto(form, R.id.train_edit_btn);
        assertEquals(text(form, R.id.train_address_tv), sent.getPatAddress());
    }

    /**
     * Hospital-stay applications need only a date and a photo and are saved with guide type 2.
     */
    @Test
    public void hospitalStayApplicationCarriesDateAndPhoto() throws IOException {
        HosptialEditActivity form = form(R.id.doc_family_hospital_in_tv, HosptialEditActivity.class);
        pickTime(form, R.id.hospital_order_time_layout);
        GhGuideResult sent = submitWithPhoto(form, R.id.hospital_edit_btn);
        assertEquals(2, (int) sent.getGuideType());
    }
}
